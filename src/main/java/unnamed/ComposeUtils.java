package unnamed;

import android.graphics.BlendMode;

import kotlin.NoWhenBranchMatchedException;

/**
 * Helpers called from composable code.
 */
public final class ComposeUtils {
    public static BlendMode srcAtopBlendMode() {
        return BlendMode.SRC_ATOP;
    }

    /**
     * Returns the exception instead of throwing it, so the caller writes throw
     * noWhenBranchException(i, composer); composer.N(i) and composer.G() run first.
     */
    public static NoWhenBranchMatchedException noWhenBranchException(int i, Composer composer) {
        composer.N(i);
        composer.G();
        return new NoWhenBranchMatchedException();
    }
}
