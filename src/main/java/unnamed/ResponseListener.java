/*
 * Callback that receives a URL request's status, error, body bytes and headers.
 */
package unnamed;

import java.util.Map;

public interface ResponseListener {
    void onResponse(String inUrl, int statusCode, Throwable error, byte[] response, Map headers);
}
