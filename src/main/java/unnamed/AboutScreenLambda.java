/*
 * Holds a Modifier, an AboutScreen.State and changed bits so that a later call with a Composer
 * runs AboutUi.render again with the same values.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.about.AboutScreen;
import st.babyli.babylist.feature.menu.child.about.AboutUi;

public final class AboutScreenLambda implements Function2 {
    public final AboutScreen.State item;
    public final Modifier state;
    public final int changed;

    /**
     * The Modifier goes into the field named state and the AboutScreen.State goes into item.
     * render receives them in that order.
     */
    public AboutScreenLambda(Modifier modifier2, AboutScreen.State state, int changed) {
        this.state = modifier2;
        this.item = state;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored changed value gets its lowest bit set and then goes through
        // updateChangedFlags before render receives it. The Integer argument is only cast, and its
        // value is never used.
        int packBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AboutUi.render(this.state, this.item, composer, packBits);
        return Unit.INSTANCE;
    }
}
