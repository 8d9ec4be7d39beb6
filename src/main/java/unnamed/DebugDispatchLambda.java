/*
 * Function2 that picks one of three composable calls by kind and casts the captured target to the
 * type that kind expects. Kind 0 renders debug content from a DebugScreen.State. Kind 1 calls a
 * ScreenCallback. Any other kind hands the Composer and Integer to
 * RegistryDiscountExplainerBottomSheet.renderScreen and returns its result.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.debug.DebugScreen;
import st.babyli.babylist.feature.menu.child.debug.DebugUiKt;

public final class DebugDispatchLambda implements Function2 {

    /**
     * Selects the branch in invoke; the target must have the matching type, or the cast throws
     * ClassCastException.
     */
    public final int kind;

    public final Object target;

    /**
     * The first int is not stored; only kind and dispatcher are kept.
     */
    public DebugDispatchLambda(int param, int kind,
                                   Object dispatcher) {
        this.kind = kind;
        this.target = dispatcher;
    }

    /**
     * Fixes kind to 2, so invoke takes the default bottom sheet branch.
     */
    public DebugDispatchLambda(RegistryDiscountExplainerBottomSheet stateHolder) {
        this.kind = 2;
        this.target = stateHolder;
    }

    @Override
    public Object invoke(Object a, Object b) {
        Object result;
        switch(this.kind) {
            case 0:
                DebugScreen.State state = (DebugScreen.State)this.target;
            {
                Composer composer = (Composer)a;
                ((Integer)b).getClass();
                DebugUiKt.DebugContent(state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                result = Unit.INSTANCE;
                break;
            }
            case 1:
                ScreenCallback callback = (ScreenCallback)this.target;
            {
                Composer composer = (Composer)a;
                ((Integer)b).getClass();
                // The callback receives the flags first and the Composer second, the reverse of
                // the other branches.
                callback.invoke(RecomposeScopeImplKt.updateChangedFlags(1), composer);
                result = Unit.INSTANCE;
                break;
            }
            default:
                RegistryDiscountExplainerBottomSheet stateHolder = (RegistryDiscountExplainerBottomSheet)this.target;
                Composer composer = (Composer)a;
                // Unlike cases 0 and 1, the Integer is passed on, and the callee's return value is
                // returned unchanged.
                result = RegistryDiscountExplainerBottomSheet.renderScreen(stateHolder, composer,
                        (Integer)b);
        }
        return result;
    }
}
