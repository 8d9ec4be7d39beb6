/*
 * Factory that wraps a parsed argument's value in a new SessionState and ignores the mutation
 * guard.
 */
package unnamed;

public final class SessionStateMapper implements ArgumentParserFactory {

    @Override
    public final Object create(ParseArg parseArg, MutationGuard mutationGuard) {
        return new SessionState(parseArg.value);
    }
}
