/*
 * Restart lambda that redraws the save toolbar scaffold with the captured number, modifier, state,
 * simple state and content when Compose recomposes that scope.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen;
import st.babyli.babylist.feature.registry.compose.SaveToolbarUiKt;

public final class SaveToolbarComposable implements Function2 {
    public final Integer number;
    public final Modifier modifier;
    public final SaveToolbarScreen.SaveToolbarState state;
    public final SimpleState simpleState;
    public final ComposableLambda content;
    /**
     * Holds the caller's changed flags. The force bit is added to these on restart.
     */
    public final int changed;
    /**
     * A bitmask of parameters that took their default values. It is passed through unchanged.
     */
    public final int defaults;

    public SaveToolbarComposable(Integer num, Modifier modifier2, SaveToolbarScreen.SaveToolbarState saveToolbarState, SimpleState simpleState, ComposableLambda composeLambda, int i, int i2) {
        this.number = num;
        this.modifier = modifier2;
        this.state = saveToolbarState;
        this.simpleState = simpleState;
        this.content = composeLambda;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only changed gets the force bit, for example 4 becomes 5. defaults goes through as it
        // is, so defaulted parameters stay defaulted.
        int packBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SaveToolbarUiKt.SaveToolbarScaffold(this.number, this.modifier, this.state, this.simpleState, this.content, composer, packBits, this.defaults);
        return Unit.INSTANCE;
    }
}
