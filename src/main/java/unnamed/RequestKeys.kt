/*
 * Shared request option keys built with "GET", RequestHeaders.Basic and null; @JvmField exposes
 * them to Java as static fields.
 */
package unnamed

import retrofit2.http.GET

internal object RequestKeys {
    @JvmField
    public val methodKey: RequestOptions.OptionKey<String> = RequestOptions.OptionKey("GET")
    @JvmField
    public val policyKey: RequestOptions.OptionKey<RequestHeaders> = RequestOptions.OptionKey(RequestHeaders.Basic)
    @JvmField
    public val handlerKey: RequestOptions.OptionKey<ResponseHandler?> = RequestOptions.OptionKey(null)
}
