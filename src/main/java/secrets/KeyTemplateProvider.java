package secrets;

import com.google.crypto.tink.KeyTemplate;

/**
 * Provides a key template and tells whether it holds secret data.
 */
public interface KeyTemplateProvider {

    KeyTemplate getKeyTemplate();

    /**
     * Reports whether keys made from getKeyTemplate carry secret data.
     */
    boolean hasSecret();
}
