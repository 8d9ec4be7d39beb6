/*
 * Function2 that renders one of two composables, chosen by kind, from two captured objects. Kind 0
 * renders an edit buying option switch field from a state and an item. Any other kind renders the
 * error banner container from an error state and a Function1. Both branches take a Composer and an
 * Integer, never read the Integer's value, and return Unit.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen;
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsUi;
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen;
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionUiKt;

public final class RegistryActionLambda implements Function2 {
    // 0 - editBuyingOptionSwitchField
    // otherwise - errorBannerContainer
    public final int kind;
    /**
     * Cast in invoke to the state type of the chosen branch; a mismatch with kind throws
     * ClassCastException.
     */
    public final Object first;
    /**
     * Either a buying option item or a Function1, depending on kind.
     */
    public final Object second;

    /**
     * The int param is not stored.
     */
    public RegistryActionLambda(Object dispatcher,
             int param, int kind, Object extra) {
        this.kind = kind;
        this.first = dispatcher;
        this.second = extra;
    }

    @Override
    public Object invoke(Object a, Object b) {
        Object errorBannerContainer;
        switch (this.kind) {
            case 0:
                EditBuyingOptionScreen.BuyingOptionState state = (EditBuyingOptionScreen.BuyingOptionState) this.first;
                EditBuyingOptionScreen.FormField.BuyingOptionItem buyingOptionItem =
                         (EditBuyingOptionScreen.FormField.BuyingOptionItem) this.second;
                {
                    Composer composer = (Composer) a;
                    ((Integer) b).getClass();
                    // The flags are 1 normalised by updateChangedFlags, not anything taken from
                    // the incoming Integer.
                    EditBuyingOptionUiKt.editBuyingOptionSwitchField(state, buyingOptionItem, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    errorBannerContainer = Unit.INSTANCE;
                }
                break;
            default:
                RegItemDetailsScreen.RegItemDetailsState.ErrorState errorState = (RegItemDetailsScreen.RegItemDetailsState.ErrorState) this.first;
                Function1 function1 = (Function1)this.second;

                {
                    Composer composer = (Composer) a;

                    ((Integer) b).getClass();
                    // Same fixed flags as the switch field branch, so both branches restart the
                    // same way.
                    int used = RecomposeScopeImplKt.updateChangedFlags(1);
                    RegItemDetailsUi.errorBannerContainer(errorState, function1, composer, used);
                    errorBannerContainer = Unit.INSTANCE;
                }
                break;
        }
        return errorBannerContainer;
    }
}
