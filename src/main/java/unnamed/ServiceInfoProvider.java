/*
 * Exposes a status code, a readiness check and a result message.
 */
package unnamed;

public interface ServiceInfoProvider {
    int getCode();

    boolean isReady();

    LiteMessage getResult();
}
