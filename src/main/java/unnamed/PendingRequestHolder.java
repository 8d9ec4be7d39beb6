/*
 * Pairs a tag with a deferred response factory provider and a mutable pending response result, and
 * shares one static performance logger.
 */
package unnamed;

public final class PendingRequestHolder {
    public static final PerfLogger log = PerfLogger.getInstance();
    public final String tag;
    public final DeferredProvider<ResponseFactory> callback;
    public PendingResult<Response> pending;

    public PendingRequestHolder(DeferredProvider<ResponseFactory> responseFactory, String str) {
        tag = str;
        callback = responseFactory;
    }
}
