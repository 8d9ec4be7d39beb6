/*
 * Exception that carries a connection outcome, accepted only when that outcome has a resolution.
 */
package unnamed;

public final class ResolvableConnectionException extends Exception {
    public final ConnectionOutcome connectionResult;

    public ResolvableConnectionException(ConnectionOutcome connectionResult) {
        // Both conditions must hold, so an errorCode of 0 or a null resolution is rejected through
        // ArgumentChecks; a null connectionResult throws earlier on the field access.
        ArgumentChecks.check("ResolvableConnectionException can only be created with a connection result containing a resolution.",
                connectionResult.errorCode != 0 && connectionResult.resolution != null);
        this.connectionResult = connectionResult;
    }
}
