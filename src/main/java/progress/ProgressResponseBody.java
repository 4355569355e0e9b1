/*
 * Wraps a response body so reading from its source reports the total bytes read so far against the
 * delegate's length.
 */
package progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

final class ProgressResponseBody extends ResponseBody {
    private final ResponseBody delegate;
    private final ProgressListener listener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        this.delegate = responseBody;
        this.listener = progressListener;
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public BufferedSource source() {
        // Built once and cached so repeated source() calls share one buffer and one running total.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(delegate.source()));
        }

        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                // End of stream (-1) adds nothing but still triggers an update; reads of 8192,
                // 1808, then -1 on a 10000-byte body report 8192, 10000 and 10000.
                totalBytesRead += read != -1L ? read : 0L;
                // The length is read on each call and can be -1 when the delegate does not know
                // it.
                listener.update(totalBytesRead, delegate.contentLength());
                return read;
            }
        };
    }
}
