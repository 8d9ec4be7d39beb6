/*
 * Immutable bundle of a request's URL, headers, body and load options, with the headers map stored
 * by reference as passed.
 */
package unnamed;

import java.util.Map;

public final class RequestConfig2 {
    public final RequestPayload body;
    public final Map headers;
    public final LoadOptions options;
    public final String url;

    public RequestConfig2(String url, Map headers, RequestPayload body, LoadOptions loadOptions) {
        this.url = url;
        this.headers = headers;
        this.body = body;
        this.options = loadOptions;
    }
}
