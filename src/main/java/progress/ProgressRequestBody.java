/*
 * Wraps a request body so each write through its sink reports the running byte count against the
 * delegate's declared length.
 */
package progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

final class ProgressRequestBody extends RequestBody {

    private final RequestBody delegate;

    private final ProgressListener listener;

    public ProgressRequestBody(RequestBody requestBody, ProgressListener progressListener) {
        this.delegate = requestBody;
        this.listener = progressListener;
    }

    @Override public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override public MediaType contentType() {
        return delegate.contentType();
    }

    @Override public void writeTo(BufferedSink bufferedSink) throws IOException {
        // May be -1 when the delegate does not know its length; the listener then gets -1 as the
        // total.
        final long contentLength = contentLength();
        BufferedSink sink = Okio.buffer(Sink(bufferedSink, contentLength));
        delegate.writeTo(sink);
        // Flushing pushes bytes still held by the wrapping buffer through the counting sink;
        // without it the tail would be neither sent nor counted.
        sink.flush();
    }

    private ForwardingSink Sink(BufferedSink bufferedSink, long contentLength) {
        return new ForwardingSink(bufferedSink) {
            private long bytesWritten = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // The total is updated before forwarding; writes of 8192 and 1808 bytes to a
                // 10000-byte body report 8192, then 10000.
                bytesWritten += byteCount;
                listener.update(bytesWritten, contentLength);
                super.write(source, byteCount);
            }
        };
    }

}
