/*
 * Wraps an HttpURLConnection and records request and response details into an hlb as the caller
 * uses it. The URL is recorded at construction, the request start and method on first use, and the
 * response start once. The response code and content type are recorded too, plus length and
 * completion for non-stream content. Returned streams are wrapped in b89 or c89 with the same
 * metrics and timer. Each IOException caught from the connection is reported through uv5.a and
 * rethrown unchanged.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import retrofit2.http.POST;
import retrofit2.http.GET;

public final class InstrumentedHttpUrlConnection {
    public final HttpURLConnection connection;
    public final hlb metrics;
    /**
     * -1 means not yet recorded; connect or recordRequestMethod sets it once from the timer.
     */
    public long requestStartTime;
    /**
     * Stays -1 until the first getResponseCode or getResponseMessage call stores the timer's
     * elapsed reading.
     */
    public long responseStartTime;
    public final gug timer;
    /**
     * Shared by all instances; used when getErrorStream cannot read the response code.
     */
    public static final ts logger = ts.d();

    public InstrumentedHttpUrlConnection(HttpURLConnection connection, gug timer, hlb metrics) {
        requestStartTime = -1L;
        responseStartTime = -1L;
        this.connection = connection;
        this.metrics = metrics;
        this.timer = timer;
        // The URL is recorded as soon as the wrapper exists, before any network call.
        metrics.m(connection.getURL().toString());
    }

    public final void connect() throws IOException {
        long l = requestStartTime;
        hlb metrics = this.metrics;
        gug timer = this.timer;
        // Only the first of connect or recordRequestMethod stamps the start, so calling both
        // records a single start time.
        if (l == -1L) {
            // c() runs before field a is read, so the stored start is the value that c() leaves in
            // a.
            timer.c();
            long wallClockMicros = timer.a;
            requestStartTime = wallClockMicros;
            metrics.f(wallClockMicros);
        }
        try {
            connection.connect();
        } catch (IOException e) {
            // The failure is reported before the rethrow, so callers still see the original
            // IOException.
            uv5.a(timer, metrics, metrics);
            throw e;
        }
    }

    public final Object getContent() throws IOException {
        gug timestamp = this.timer;
        // Makes sure the start time and method are recorded before the response is touched.
        recordRequestMethod();
        HttpURLConnection httpURLConnection = this.connection;
        // This call sits outside the try, so an IOException here propagates without a call to
        // uv5.a.
        int responseCode = httpURLConnection.getResponseCode();
        hlb metrics = this.metrics;
        metrics.d(responseCode);
        Object content;
        try {
            content = httpURLConnection.getContent();
        } catch (IOException e) {
            uv5.a(timestamp, metrics, metrics);
            throw e;
        }
        // For stream content, only the type is recorded here; the stream is then handed to b89
        // with the same metrics and timer.
        if (content instanceof InputStream) {
            metrics.h(httpURLConnection.getContentType());
            return new b89((InputStream) content, metrics, timestamp);
        }
        metrics.h(httpURLConnection.getContentType());
        // getContentLength gives -1 when the length is unknown, and that -1 is recorded as is.
        metrics.i(httpURLConnection.getContentLength());
        metrics.l(timestamp.a());
        // b() is called last, after the type, length and elapsed time are set.
        metrics.b();
        return content;
    }

    /**
     * Same flow as getContent(), with the class list passed through to the connection.
     */
    public final Object getContent(Class[] clsArr) throws IOException {
        gug timestamp = this.timer;
        recordRequestMethod();
        HttpURLConnection httpURLConnection = this.connection;
        int responseCode = httpURLConnection.getResponseCode();
        hlb metrics = this.metrics;
        metrics.d(responseCode);
        Object content;
        try {
            content = httpURLConnection.getContent(clsArr);
        } catch (IOException e) {
            uv5.a(timestamp, metrics, metrics);
            throw e;
        }
        if (content instanceof InputStream) {
            metrics.h(httpURLConnection.getContentType());
            return new b89((InputStream) content, metrics, timestamp);
        }
        metrics.h(httpURLConnection.getContentType());
        metrics.i(httpURLConnection.getContentLength());
        metrics.l(timestamp.a());
        metrics.b();
        return content;
    }

    public final InputStream getErrorStream() {
        HttpURLConnection httpURLConnection = this.connection;
        hlb metrics = this.metrics;
        recordRequestMethod();
        try {
            // A failure here is only logged, so the error stream is still returned.
            metrics.d(httpURLConnection.getResponseCode());
        } catch (IOException unused) {
            logger.a("IOException thrown trying to obtain the response code");
        }
        InputStream errorStream = httpURLConnection.getErrorStream();
        // getErrorStream returns null when there is no error body, and that null is returned
        // unwrapped.
        if (errorStream != null) {
            return new b89(errorStream, metrics, this.timer);
        }
        return errorStream;
    }

    public final InputStream getInputStream() throws IOException {
        gug timestamp = this.timer;
        recordRequestMethod();
        HttpURLConnection httpURLConnection = this.connection;
        int responseCode = httpURLConnection.getResponseCode();
        hlb metrics = this.metrics;
        metrics.d(responseCode);
        // The content type is recorded before the stream is opened, so it is kept even if
        // getInputStream fails.
        metrics.h(httpURLConnection.getContentType());
        try {
            InputStream inputStream = httpURLConnection.getInputStream();
            if (inputStream != null) {
                return new b89(inputStream, metrics, timestamp);
            }
            return inputStream;
        } catch (IOException e) {
            uv5.a(timestamp, metrics, metrics);
            throw e;
        }
    }

    /**
     * No request method or start time is recorded here; the only work is wrapping the stream in
     * c89.
     */
    public final OutputStream getOutputStream() throws IOException {
        gug timestamp = this.timer;
        hlb metrics = this.metrics;
        try {
            OutputStream outputStream = this.connection.getOutputStream();
            if (outputStream != null) {
                return new c89(outputStream, metrics, timestamp);
            }
            return outputStream;
        } catch (IOException e) {
            uv5.a(timestamp, metrics, metrics);
            throw e;
        }
    }

    public final int getResponseCode() throws IOException {
        recordRequestMethod();
        long j = this.responseStartTime;
        gug timestamp = this.timer;
        hlb metrics = this.metrics;
        // The response start is stored once; later calls reuse it and only refresh the response
        // code.
        if (j == -1) {
            long elapsedMicros = timestamp.a();
            this.responseStartTime = elapsedMicros;
            qt7.a builder = metrics.d;
            // n() is called on the builder before flb.F writes the elapsed time into builder.b.
            builder.n();
            flb.F((flb) builder.b, elapsedMicros);
        }
        try {
            int responseCode = this.connection.getResponseCode();
            metrics.d(responseCode);
            return responseCode;
        } catch (IOException e) {
            uv5.a(timestamp, metrics, metrics);
            throw e;
        }
    }

    public final String getResponseMessage() throws IOException {
        HttpURLConnection httpURLConnection = this.connection;
        recordRequestMethod();
        long j = this.responseStartTime;
        gug timestamp = this.timer;
        hlb metrics = this.metrics;
        if (j == -1) {
            long elapsedMicros = timestamp.a();
            this.responseStartTime = elapsedMicros;
            qt7.a builder = metrics.d;
            builder.n();
            flb.F((flb) builder.b, elapsedMicros);
        }
        try {
            String responseMessage = httpURLConnection.getResponseMessage();
            // The code is read after the message and recorded, so this path also fills in the
            // response code.
            metrics.d(httpURLConnection.getResponseCode());
            return responseMessage;
        } catch (IOException e) {
            uv5.a(timestamp, metrics, metrics);
            throw e;
        }
    }

    public final void recordRequestMethod() {
        long j = this.requestStartTime;
        hlb metrics = this.metrics;
        if (j == -1) {
            gug timestamp = this.timer;
            timestamp.c();
            long wallClockMicros = timestamp.a;
            this.requestStartTime = wallClockMicros;
            metrics.f(wallClockMicros);
        }
        HttpURLConnection httpURLConnection = this.connection;
        // An explicitly set method is recorded, and the fallback below is skipped.
        String requestMethod = httpURLConnection.getRequestMethod();
        if (requestMethod != null) {
            metrics.c(requestMethod);
            return;
        }
        // Without an explicit method, the connection's output flag decides between POST and GET
        if (httpURLConnection.getDoOutput()) {
            metrics.c("POST");
        } else {
            metrics.c("GET");
        }
    }

    /**
     * equals, hashCode and toString all forward to the wrapped connection, so the wrapper's hash
     * follows the connection's.
     */
    @Override
    public final boolean equals(Object obj) {
        return this.connection.equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.connection.hashCode();
    }

    @Override
    public final String toString() {
        return this.connection.toString();
    }
}
