/*
 * Function2 that picks one of five actions by kind. Kinds 0 to 3 take a Composer and an Integer.
 * They render the debug ad placements, a group gift funded amount row, a personal-finance-only
 * unsupported dialog or the registry item list header, each returning Unit. Any other kind takes
 * two Floats, starts a coroutine in the view model's scope carrying both values, and returns
 * Boolean.TRUE.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.login.loginwithpassword.LoginWithPasswordUiKt;
import st.babyli.babylist.feature.menu.child.debug.DebugScreen;
import st.babyli.babylist.feature.menu.child.debug.DebugUiKt;
import st.babyli.babylist.feature.registry.main.RegistryScreen;
import st.babyli.babylist.feature.registry.main.RegistryUiKt;
import st.babyli.babylist.feature.registry.regitemdetails.groupgift.ItemDetailsGroupGiftScreen;
import st.babyli.babylist.feature.registry.regitemdetails.groupgift.ItemDetailsGroupGiftUiKt;

public final class ScreenActionLambda13 implements Function2 {

    /**
     * Chooses the branch; the view model constructor sets 4, which falls to the default branch.
     */
    public final int kind;
    /**
     * Cast in invoke to the type its kind needs; a mismatch throws ClassCastException.
     */
    public final Object target;

    public ScreenActionLambda13(CoroutineViewModel model) {
        this.kind = 4;
        this.target = model;
    }

    @Override
    public Object invoke(Object a, Object b) {
        Object unit;
        switch (this.kind) {
            case 0:
                DebugScreen.State state = (DebugScreen.State) this.target;

                {
                    Composer composer = (Composer) a;
                    ((Integer) b).getClass();
                    DebugUiKt.AdPlacementsContent(state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    unit = Unit.INSTANCE;
                }
                break;
            case 1:
                ItemDetailsGroupGiftScreen.State state1 = (ItemDetailsGroupGiftScreen.State) this.target;

                {
                    Composer composer = (Composer) a;
                    ((Integer) b).getClass();
                    ItemDetailsGroupGiftUiKt.fundedAmountRow(state1, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    unit = Unit.INSTANCE;
                }
                break;
            case 2:
                Function0 function0 = (Function0) this.target;

                {
                    Composer composer = (Composer) a;
                    ((Integer) b).getClass();
                    LoginWithPasswordUiKt.personalFinanceOnlyUnsupportedDialog(function0, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    unit = Unit.INSTANCE;
                }
                break;
            case 3:
                RegistryScreen.RegistryScreenParams params = (RegistryScreen.RegistryScreenParams) this.target;

                {
                    Composer localComposer = (Composer) a;

                    ((Integer) b).getClass();
                    int used = RecomposeScopeImplKt.updateChangedFlags(1);
                    RegistryUiKt.RegItemListHeader(params, localComposer, used);
                    unit = Unit.INSTANCE;
                }
                break;
            default:
                CoroutineViewModel model = (CoroutineViewModel) this.target;
                // Unboxing throws NullPointerException if either Float is null.
                float firstValue = (Float) a;
                float secondValue = (Float) b;

                // A new CoroutineAction built from the model and both floats is handed to the
                // builder together with the model's scope.
                CoroutineBuilders.startCoroutineDefault(model.getCoroutineScope(), null, null, new CoroutineAction(model, firstValue, secondValue, null), 3);
                // Returns true whatever the started coroutine later does.
                unit = Boolean.TRUE;
                break;
        }
        return unit;
    }

    /**
     * The first int is not stored; kind and target are kept as given.
     */
    public ScreenActionLambda13(int param, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
