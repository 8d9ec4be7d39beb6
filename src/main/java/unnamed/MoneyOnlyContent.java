/*
 * Restart body that calls ChoiceCard again with the title, description, click action and modifier
 * captured at construction.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.onboarding.moneyonly.MoneyOnlyOnboardingUiKt;

public final class MoneyOnlyContent implements Function2 {
    public final int title;
    public final int description;
    public final Function0 onClick;
    public final Modifier modifier;

    public MoneyOnlyContent(int title, int description, Function0 onClick, Modifier modifier, int i) {
        this.title = title;
        this.description = description;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The flags are rebuilt from the constant 1 and the incoming p1 is ignored, so every call
        // passes the same value.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        MoneyOnlyOnboardingUiKt.ChoiceCard(title, this.description, this.onClick, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
