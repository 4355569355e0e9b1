package app.http;

/**
 * Holds the decrypted data of a response.
 */
public class BasicResult<T> {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BasicResult{data=" + data + "}";
    }
}
