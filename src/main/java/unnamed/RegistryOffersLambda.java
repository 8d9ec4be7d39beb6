package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.offers.RegistryOffersScreen;

public final class RegistryOffersLambda implements Function2 {
    public final RegistryOffersScreen.UiRegistryOffer.Action action;
    public final Function0 onSecondaryAction;
    public final Function1 onSelect;
    public final int changed;

    public RegistryOffersLambda(RegistryOffersScreen.UiRegistryOffer.Action action, Function0 function0, Function1 function1, int i) {
        this.action = action;
        this.onSecondaryAction = function0;
        this.onSelect = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();

        int packedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        RegistryOffersScreen.UiRegistryOffer.Action action = this.action;
        Function0 onSecondaryAction = this.onSecondaryAction;
        Function1 onSelect = this.onSelect;
        OfferRowKt.OfferAction(action, onSecondaryAction, onSelect, composer, packedFlags);
        return Unit.INSTANCE;
    }
}
