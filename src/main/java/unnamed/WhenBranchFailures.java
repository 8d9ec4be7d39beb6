/*
 * Marks and closes a composer group, then returns a NoWhenBranchMatchedException without throwing
 * it, leaving the caller to throw it.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class WhenBranchFailures
{

    public WhenBranchFailures()
    {
    }

    public static NoWhenBranchMatchedException noMatchingBranch(ComposerState composer, int i, boolean flag)
    {
        composer.markGroup(i);
        composer.closeGroup(flag);
        return new NoWhenBranchMatchedException();
    }
}
