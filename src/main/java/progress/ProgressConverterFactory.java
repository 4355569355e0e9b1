/*
 * Lets a Retrofit parameter annotated with UploadProgress or DownloadProgress take a
 * ProgressListener: the listener is stored in the shared registry and the returned key string is
 * sent in its place.
 */
package progress;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

import annotations.DownloadProgress;
import annotations.UploadProgress;

public final class ProgressConverterFactory extends Converter.Factory {

    private final ProgressListenerRegistry registry;


    public ProgressConverterFactory(ProgressListenerRegistry registry) {

        this.registry = registry;
    }

    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Either annotation anywhere among the parameter's annotations is enough; all others are
        // ignored.
        for (Annotation annotation : annotations) {
            if (annotation instanceof UploadProgress || annotation instanceof DownloadProgress) {
                return new Converter<ProgressListener, String>() {
                    @Override
                    public String convert(ProgressListener listener) throws IOException {
                        return registry.add(listener);
                    }
                };
            }
        }

        // Returning null lets Retrofit fall back to the next converter factory.
        return null;
    }
}
