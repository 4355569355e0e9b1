package constants;

import okhttp3.MediaType;

public final class MediaTypes {
    /**
     * The type of the JSON request bodies ApiClient sends.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    private MediaTypes() {
    }
}
