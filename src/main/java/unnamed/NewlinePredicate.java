/*
 * Separator test true only for '\n'; spaces and '\r' stay inside pieces.
 */
package unnamed;

public final class NewlinePredicate implements TextGridSolver.Tokenizer.CharPredicate {
    @Override // unnamed.TextGridSolver.Tokenizer.CharPredicate
    public final boolean isSeparator(char c) {
        return c == '\n';
    }
}
