package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.onboarding.personalizeregistry.PersonalizeRegistryScreen;
import st.babyli.babylist.feature.onboarding.personalizeregistry.PersonalizeRegistryUiKt;

public final class PersonalizeRegistryLambda implements Function2 {
    public final Modifier modifier;
    public final PersonalizeRegistryScreen.State state;
    public final int changed;

    public PersonalizeRegistryLambda(Modifier modifier, PersonalizeRegistryScreen.State state, int i) {
        this.modifier = modifier;
        this.state = state;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int packBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PersonalizeRegistryScreen.State state = this.state;
        PersonalizeRegistryUiKt.screenUi(this.modifier, state, composer, packBits);
        return Unit.INSTANCE;
    }
}
