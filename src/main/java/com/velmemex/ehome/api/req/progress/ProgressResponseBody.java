/*
 * Wraps an OkHttp response body so that reading it reports download progress. source() wraps the
 * delegate's source once in a counting ForwardingSource. Every read passes the running byte total,
 * the delegate's length, an end flag and the tag to the listener, on the thread that reads.
 */
package com.velmemex.ehome.api.req.progress;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

@SuppressWarnings("ALL")
public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody delegate;
    private final DownloadProgressListener listener;
    private BufferedSource bufferedSource;

    private Object tag;

    /**
     * 下载进度监听
     */
    public interface DownloadProgressListener {
        void update(long bytesRead, long contentLength, boolean done, Object tag);
    }


    public ProgressResponseBody(ResponseBody delegate, DownloadProgressListener listener, Object tag) {
        this.delegate = delegate;
        this.listener = listener;
        this.tag = tag;
    }


    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            // Counts bytes across all reads of this one wrapper.
            long totalRead = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                totalRead += bytesRead != -1 ? bytesRead : 0;
                if (listener != null) {
                    // done is true only on the read that returns -1; after a full 20000-byte body
                    // the last call is update(20000, 20000, true, tag).
                    listener.update(totalRead, delegate.contentLength(), bytesRead == -1, tag);
                }
                return bytesRead;
            }
        };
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
        // Built once and then reused, so every caller shares one source and one running total.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(delegate.source()));
        }
        return bufferedSource;
    }
}
