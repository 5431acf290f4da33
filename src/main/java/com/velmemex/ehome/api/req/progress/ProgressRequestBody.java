/*
 * Wraps an OkHttp request body so that uploading it reports progress. writeTo puts a buffered
 * CountingSink in front of the real sink and lets the delegate write into it. Each chunk that
 * reaches CountingSink is forwarded, added to a running total and reported through onProgress on
 * the Android main thread, together with the tag given at construction. Type and length come from
 * the delegate.
 */
package com.velmemex.ehome.api.req.progress;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.CountDownLatch;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ProgressRequestBody extends RequestBody {

    //实际的待包装请求体
    protected RequestBody delegate;
    //进度回调接口
    protected UploadProgressListener listener;
    protected String tag;

    /**
     * Replaced on each writeTo call, so a body written twice counts its second pass from zero.
     */
    protected CountingSink countingSink;

    public ProgressRequestBody(RequestBody delegate, UploadProgressListener listener, String tag) {
        this.delegate = delegate;
        this.listener = listener;
        this.tag = tag;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        try {
            return delegate.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
            // An unreadable length becomes -1, which is OkHttp's marker for an unknown length.
            return -1;
        }
    }


    protected final class CountingSink extends ForwardingSink {

        private long bytesWritten = 0;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);

            bytesWritten += byteCount;
            final long written = bytesWritten;
            // The listeners post the reply object that the finished upload later fills: a report
            // still waiting for the main thread when the reply comes in would be taken for the
            // finished upload (handled once per waiting report). Each report is handled on the
            // main thread before more bytes go out.
            final CountDownLatch reported = new CountDownLatch(1);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // For example, 8192 bytes written of a 20000-byte body gives (int) 40.96 =
                        // 40.
                        listener.onProgress(written, contentLength(), (int) (100F * written / contentLength()), tag);
                    } finally {
                        reported.countDown();
                    }
                }
            });
            try {
                // The writing thread waits here until the posted report has run, even if the
                // listener throws. Reports therefore reach the listener one at a time and in
                // order.
                reported.await();
            } catch (InterruptedException e) {
                // An interrupt during the wait ends the write as an I/O failure.
                throw new InterruptedIOException();
            }
        }
    }


    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        //包装完成的BufferedSink
        countingSink = new CountingSink(sink);
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        delegate.writeTo(bufferedSink);
        // Without this flush, bytes still held in the buffer would reach neither the real sink nor
        // the counter.
        bufferedSink.flush();
    }

    /**
     * 进度回调接口
     */
    public interface UploadProgressListener {
        void onProgress(long currentBytes, long contentLength, int percentage, String tag);
    }
}
