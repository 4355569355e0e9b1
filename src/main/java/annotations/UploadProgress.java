package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a Retrofit header parameter that carries a progress.ProgressListener for the request body:
 * ProgressConverterFactory turns the listener into its registry key, ProgressInterceptor reads it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface UploadProgress {
}
