package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen;

public final class EditBuyingOptionContent implements Function2 {
    public final EditBuyingOptionScreen.BuyingOptionState option;
    private final EditBuyingOptionScreen.Field.Kind kind;

    /**
     * The option and the kind are kept. The int is accepted but never stored or used.
     */
    public EditBuyingOptionContent(EditBuyingOptionScreen.BuyingOptionState buyingOptionState, EditBuyingOptionScreen.Field.Kind kind, int i) {
        this.option = buyingOptionState;
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The incoming int is ignored. The flags are always derived from 1, and the second
        // argument is the stored kind.
        st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionUiKt.editBuyingOptionCheckboxField(this.option, this.kind, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
