/*
 * Abstract source of a failure, which a subclass returns through its fast-path getter.
 */
package unnamed;

public abstract class FailureSource {
    public abstract Throwable tryInternalFastPathGetFailure();
}
