package app.http;

/**
 * Hooks that ApiClient calls around a request: upload progress, subscription, and the login-error
 * hook that ApiModelUtil attaches. A caller overrides only the hooks it needs.
 */
public interface RequestCallback {
    /**
     * Bytes of the request body written so far, and its length (-1 when unknown).
     */
    default void onProgress(long bytesWritten, long contentLength) {
    }

    default void doOnSubscribe() {
    }

    void loginError(String errCode);
}
