/*
 * Callback pair: one method receives a u6i result, the other signals failure.
 */
package unnamed;

public interface ConnectionListener extends f30.f {
    void onResult(u6i connectionResult);

    void onFailure();
}
