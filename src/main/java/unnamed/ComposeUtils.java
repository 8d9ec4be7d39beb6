package unnamed;

import androidx.compose.runtime.Composer;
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
     * noWhenBranchException(i, composer); composer.startReplaceGroup(i) and composer.endReplaceGroup() run first.
     */
    public static NoWhenBranchMatchedException noWhenBranchException(int i, Composer composer) {
        composer.startReplaceGroup(i);
        composer.endReplaceGroup();
        return new NoWhenBranchMatchedException();
    }
}
