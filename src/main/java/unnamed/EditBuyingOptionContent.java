package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen;

public final class EditBuyingOptionContent implements Function2 {
    public final EditBuyingOptionScreen.BuyingOptionState option;

    /**
     * Only the option is kept. The kind and the int are accepted but never stored or used.
     */
    public EditBuyingOptionContent(EditBuyingOptionScreen.BuyingOptionState buyingOptionState, EditBuyingOptionScreen.Field.Kind kind, int i) {
        this.option = buyingOptionState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The incoming int is ignored. The flags are always derived from 1, and the second
        // argument is always null.
        st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionUiKt.editBuyingOptionCheckboxField(this.option, null, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
