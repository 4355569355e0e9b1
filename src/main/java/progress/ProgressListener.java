/*
 * Receives running byte counts for a transfer together with its total length.
 */
package progress;

public interface ProgressListener {
    void update(long bytesRead, long contentLength);
}
