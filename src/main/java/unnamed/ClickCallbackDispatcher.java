/*
 * Turns a no-argument click callback into one event sent to a screen's event sink. The kind value
 * chooses both the type the held UI state is cast to and the event that is sent. Each branch
 * returns Unit. Kind 0 leaves the switch and reaches the shared save call after it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.gifttracker.giftdetails.GiftDetailsScreen;
import st.babyli.babylist.feature.login.loginwithpassword.LoginWithPasswordScreen;
import st.babyli.babylist.feature.registry.editarrivaldate.EditArrivalDateBottomSheetScreen;
import st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListChooseCategoryScreen;
import st.babyli.babylist.feature.registry.regitemdetails.header.RegItemDetailsHeaderScreen;
import st.babyli.babylist.feature.shop.productdetails.assortments.ProductDetailsRelatedAssortmentsScreen;
import com.slack.circuit.runtime.CircuitUiState;

public final class ClickCallbackDispatcher
implements Function0 {
    /**
     * Must match the concrete state type of holder for the chosen branch, or the cast throws
     * ClassCastException.
     */
    public final int kind;
    public final CircuitUiState holder;

    /**
     * Argument order differs from field order: the int goes to kind and the state goes to holder.
     */
    public ClickCallbackDispatcher(CircuitUiState uiState, int value) {
        this.kind = value;
        this.holder = uiState;
    }

    public final Object invoke() {
        Unit unit;
        switch (this.kind) {
            // Any kind outside 0 to 4 is handled here as the registry item header case.
            default: {
                ((RegItemDetailsHeaderScreen.State)this.holder).eventSink.invoke(((RegItemDetailsHeaderScreen.Event.ShowProductDetails)null).productId);
                unit = Unit.INSTANCE;
                return unit;
            }
            case 4: {
                ((ProductDetailsRelatedAssortmentsScreen.State.Loaded)this.holder).eventSink.invoke(ProductDetailsRelatedAssortmentsScreen.Event.ViewAllClicked.INSTANCE);
                unit = Unit.INSTANCE;
                return unit;
            }
            case 3: {
                ((LoginWithPasswordScreen.State)this.holder).eventSink.invoke(LoginWithPasswordScreen.Event.BackClicked.INSTANCE);
                unit = Unit.INSTANCE;
                return unit;
            }
            case 2: {
                GiftDetailsScreen.State.Loaded.Content content = (GiftDetailsScreen.State.Loaded.Content)this.holder;
                String url = content.gift.url;
                // A gift with no URL sends nothing, so the click has no effect.
                if (url != null) {
                    content.eventSink.invoke(new GiftDetailsScreen.Event.CopyToClipboard(url));
                }
                unit = Unit.INSTANCE;
                return unit;
            }
            case 1: {
                ((EditArrivalDateBottomSheetScreen.State)this.holder).eventSink.invoke(EditArrivalDateBottomSheetScreen.Event.Save.INSTANCE);
                unit = Unit.INSTANCE;
                return unit;
            }
            // Kind 0 has an empty body and falls out of the switch to the CopyToList save call
            // below.
            case 0: {
            }
        }
        ((CopyToListChooseCategoryScreen.ChooseCategoryState)this.holder).eventSink.invoke(CopyToListChooseCategoryScreen.ChooseCategoryEvent.SaveClicked.INSTANCE);
        unit = Unit.INSTANCE;
        return unit;
    }
}
