/*
 * No-argument click callback that ties one radio option to its form field. Each call sends a
 * RadioFieldUpdated event, carrying the field's id and that option, to the buying-option state's
 * event sink.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen;

public final class EditBuyingOptionClickLambda implements Function0 {
    public final EditBuyingOptionScreen.BuyingOptionState buyingOptionScreen;
    /**
     * Only the id of this field is used, to say which form field the chosen option belongs to.
     */
    public final EditBuyingOptionScreen.FormField.BuyingOptionStateItem buyingOptionState;
    public final EditBuyingOptionScreen.FormField.BuyingOptionStateItem.Option optionItem;

    public EditBuyingOptionClickLambda(EditBuyingOptionScreen.BuyingOptionState state, EditBuyingOptionScreen.FormField.BuyingOptionStateItem field, EditBuyingOptionScreen.FormField.BuyingOptionStateItem.Option option) {
        this.buyingOptionScreen = state;
        this.buyingOptionState = field;
        this.optionItem = option;
    }

    @Override
    public final Object invoke() {
        EditBuyingOptionScreen.BuyingOptionState state = this.buyingOptionScreen;
        // A new event is built on each call, and the sink is read from the state at that moment,
        // so repeated clicks send repeated identical events.
        state.eventSink.invoke(new EditBuyingOptionScreen.Event.FormFieldUpdated.RadioFieldUpdated(this.buyingOptionState.id, this.optionItem));
        return Unit.INSTANCE;
    }
}
