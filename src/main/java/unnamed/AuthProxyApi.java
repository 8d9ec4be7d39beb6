/*
 * At class load, builds one static f30 handle labeled "Auth.PROXY_API" from a new key and builder.
 */
package unnamed;

public final class AuthProxyApi {
    public static final f30<gj0> proxyApi;

    static {
        f30.g clientKey = new f30.g<>();
        ibi clientBuilder = new ibi();
        proxyApi = new f30<>("Auth.PROXY_API", clientBuilder, clientKey);
    }
}
