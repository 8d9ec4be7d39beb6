/*
 * Shared validator that accepts only 0 through 4 inclusive, so -1 and 5 both fail.
 */
package unnamed;

public final class Range0To4Predicate implements IntValidator {
    public static final Range0To4Predicate INSTANCE = new Range0To4Predicate();

    @Override
    public final boolean isValid(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3 || i == 4;
    }
}
