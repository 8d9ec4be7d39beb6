/*
 * Defers a composable call: the constructor captures two arguments, a changed-flags integer and a
 * case index, and invoke, given a Composer and an Integer, casts the captured arguments and
 * forwards them with the composer to one of two UI functions. Case 0 renders the test bottom sheet
 * from a Modifier and its State, and every other index renders Content from a ContentHost and a
 * ContentModel.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.debugmenu.overlay.TestBottomSheetScreen;
import st.babyli.babylist.feature.debugmenu.overlay.TestBottomSheetUiKt;

public final class BottomSheetLambda implements Function2 {
    public final int caseIndex;
    public final Object firstArg;
    public final Object secondArg;
    public final int flags;

    /**
     * Parameter order differs from field order: the second parameter becomes flags and the third
     * selects the case.
     */
    public BottomSheetLambda(Object obj, int n, int n2, Object o2) {
        this.caseIndex = n2;
        this.firstArg = obj;
        this.secondArg = o2;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        final int caseIndex = this.caseIndex;
        final int flags = this.flags;
        final Object secondArg = this.secondArg;
        final Object firstArg = this.firstArg;
        switch (caseIndex) {
            default: {
                final ContentHost contentHost = (ContentHost)firstArg;
                final ContentModel contentModel = (ContentModel)secondArg;
                final Composer composer = (Composer)o;
                ((Integer)o2).getClass();
                // Bit 0 is forced on before the flags pass through updateChangedFlags, and the
                // incoming Integer is only null-checked by getClass and not otherwise used.
                ComposeContentKt.Content(contentHost, contentModel, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 0x1));
                return Unit.INSTANCE;
            }
            case 0: {
                final Modifier modifier2 = (Modifier)firstArg;
                final TestBottomSheetScreen.State state = (TestBottomSheetScreen.State)secondArg;
                final Composer composer2 = (Composer)o;
                ((Integer)o2).getClass();
                TestBottomSheetUiKt.TestBottomSheetUi(modifier2, state, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 0x1));
                return Unit.INSTANCE;
            }
        }
    }
}
