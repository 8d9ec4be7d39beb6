/*
 * Function1 that serves two callbacks, chosen by id. Id 0 applies an edited ProductInfo to a reg
 * item header state holder. Any other id finishes the UnifiedSearchActivity whenever a pop result
 * arrives.
 */
package unnamed;

import java.text.NumberFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.EditProductInfoScreen;
import st.babyli.babylist.feature.registry.regitemdetails.header.RegItemDetailsHeaderScreen;
import st.babyli.babylist.feature.registry.regitemdetails.header.RegItemDetailsHeaderStateHolder;
import st.babyli.babylist.feature.unifiedsearch.UnifiedSearchActivity;
import com.slack.circuit.runtime.screen.PopResult;

public final class ProductInfoUpdateAction implements Function1 {
    public final int id;
    public final Object target;

    public ProductInfoUpdateAction(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.id;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                RegItemDetailsHeaderStateHolder holder = (RegItemDetailsHeaderStateHolder) obj2;
                EditProductInfoScreen.ProductInfo info = (EditProductInfoScreen.ProductInfo) obj;
                NumberFormat currencyFormat = PriceFormat.currencyFormat;
                String price = info.price;
                // When formatPrice returns null, the raw price string is used instead.
                String formattedPrice = PriceFormat.formatPrice(price);
                RegItemDetailsHeaderScreen.State current = holder.getState();
                String note = info.note;
                // Keep the current note when the edit did not provide one.
                String newNote = note == null ? holder.getState().note : note;
                // 524233 equals 2^19 minus 55, so bits 0 to 2, 4 and 5 are clear. The first false,
                // the name, the price, the note and the details are applied. Every other field,
                // including the values passed at positions 3, 6, 7 and 8, is kept from current.
                RegItemDetailsHeaderScreen.State updated = RegItemDetailsHeaderScreen.State.copy$default(current, false, info.name, formattedPrice == null ? price : formattedPrice, null, newNote, info.details, false, null, null, 524233);
                // Writing to stateFlow publishes the new state to its collectors.
                holder.stateFlow.setValue(updated);
                return Unit.INSTANCE;
            default:
                UnifiedSearchActivity activity = (UnifiedSearchActivity) obj2;
                PopResult event = (PopResult) obj;
                int stable = UnifiedSearchActivity.$stable;
                // Whatever result is popped, the activity finishes.
                activity.finish();
                return Unit.INSTANCE;
        }
    }
}
