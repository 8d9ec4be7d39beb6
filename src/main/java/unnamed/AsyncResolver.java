/*
 * resolve takes a request and options, and newFuture takes nothing; both return a pending
 * NamedTagSet result.
 */
package unnamed;

public interface AsyncResolver {
    AsyncResults.Pending<NamedTagSet> resolve(final ResolveRequest request, final ResolveOptions options);

    AsyncResults.Pending<NamedTagSet> newFuture();
}
