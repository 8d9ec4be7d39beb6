/*
 * A no-argument callback that uses classId to pick one of three actions on a receiver and an
 * argument. It can build the option-toggles presenter for an item details screen, pass a rating
 * value to a callback, or clear a text state and then run a callback.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsPresenter;
import st.babyli.babylist.feature.registry.regitemdetails.optiontoggles.ItemDetailsOptionTogglesScreen;
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsScreen;
import st.babyli.babylist.model.registry.RegItem;

public final class DispatchingThunk2 implements Function0 {
    public final int classId;
    public final Object receiver;
    public final Object argument;

    public DispatchingThunk2(int classId, Object receiver, Object argument) {
        this.classId = classId;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        ItemDetailsOptionTogglesScreen itemDetailsOptionTogglesScreen;
        int classId = this.classId;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (classId) {
            case 0:
                RegItemDetailsPresenter presenter = (RegItemDetailsPresenter) receiver;
                RegItem regItem = (RegItem) argument;
                // In add mode only the presenter's item type is known, so the screen gets no id
                // and all flags false. Otherwise the id, type and flags come from the item, and
                // with no item every field is null or false.
                if (presenter.addMode) {
                    itemDetailsOptionTogglesScreen = new ItemDetailsOptionTogglesScreen(null, presenter.getRegItemType(), false, false, false, false, 253);
                } else if (regItem != null) {
                    itemDetailsOptionTogglesScreen = new ItemDetailsOptionTogglesScreen(Integer.valueOf(regItem.getId()), regItem.getItemType(), regItem.isFavorite(), regItem.isPrivate(), regItem.isOpenToSecondhand(), regItem.isSecondhandEligible(), 96);
                } else {
                    itemDetailsOptionTogglesScreen = new ItemDetailsOptionTogglesScreen(null, null, false, false, false, false, 255);
                }
                // Case 0 returns the created presenter rather than Unit, so its caller gets a
                // usable value.
                return presenter.optionTogglesFactory.create(itemDetailsOptionTogglesScreen);
            case 1:
                Function1 function1 = (Function1) receiver;
                ReviewsScreen.State.RatingsState.Loaded.Rating rating = (ReviewsScreen.State.RatingsState.Loaded.Rating) argument;
                function1.invoke(rating.value);
                return Unit.INSTANCE;
            // Any classId other than 0 or 1 lands here and expects a Function0 receiver and a
            // MutableState argument.
            default:
                Function0 function = (Function0) receiver;
                ((MutableState) argument).setValue("");
                function.invoke();
                return Unit.INSTANCE;
        }
    }
}
