package unnamed;

/**
 * Pairs a Response.Builder with a ProcessState; neither can be reassigned.
 */
public final class RequestConfig {
    public final ProcessState settings;
    public final Response.Builder requestParams;

    public RequestConfig(final Response.Builder pv, final ProcessState cs) {
        this.requestParams = pv;
        this.settings = cs;
    }
}
