/*
 * Records response metrics for an HTTP request into a RequestMetricBuilder, then hands the
 * response to the wrapped handler and returns that handler's result.
 */
package unnamed;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;
import retrofit2.http.Body;

public final class LoggingResponseHandler<T> implements ResponseHandler<T> {
    public final Timestamp timer;
    public final RequestMetricBuilder networkLogger;
    public final ResponseHandler<? extends T> delegate;

    public LoggingResponseHandler(ResponseHandler<? extends T> responseHandler, Timestamp timer, RequestMetricBuilder requestMetricBuilder) {
        this.delegate = responseHandler;
        this.timer = timer;
        this.networkLogger = requestMetricBuilder;
    }

    @Override
    public final T handleResponse(HttpResponse response) throws IOException {
        // Elapsed time is taken first, before the delegate runs, so the delegate's own processing
        // time is not included.
        networkLogger.setResponseCompletedMicros(this.timer.elapsedMicros());
        networkLogger.setResponseCode(response.getStatusLine().getStatusCode());
        // Payload size and content type are set only when non-null. If either is missing, that
        // metric stays unset.
        Long totalBytes = ResponseInfo.getContentLength(response);
        if (totalBytes != null) {
            networkLogger.setPayloadBytes(totalBytes.longValue());
        }
        String contentType = ResponseInfo.getContentType(response);
        if (contentType != null) {
            networkLogger.setContentType(contentType);
        }
        // The metric is built before the delegate runs, so it is built even if the delegate then
        // throws.
        networkLogger.build();
        return this.delegate.handleResponse(response);
    }
}
