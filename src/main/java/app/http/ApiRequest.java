package app.http;

import com.obbeza.presto.deals.http.rxhttp.APIRequestType;

/**
 * One request as ApiClient sent it: its type, the key that encrypted it (and decrypts the reply)
 * and its URL.
 */
public class ApiRequest {
    private final APIRequestType type;
    private final String key;
    private final String url;

    public ApiRequest(APIRequestType type, String key, String url) {
        this.type = type;
        this.key = key;
        this.url = url;
    }

    public APIRequestType getType() {
        return this.type;
    }

    public String getKey() {
        return this.key;
    }

    public String getUrl() {
        return this.url;
    }
}
