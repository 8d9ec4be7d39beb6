/*
 * Captures every argument of a SettingsAction call so that composable can be called again later
 * with the same inputs. It works as a two-argument function whose first argument is the Composer.
 * invoke ignores its second argument, derives the changed flags from the stored flags, delegates
 * to SettingsActionUi.SettingsAction and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComponentRenderer implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final UiModifier modifier;
    public final boolean selected;
    public final ColorSet colors;
    public final int flags;
    public final int defaultFlags;

    public ComponentRenderer(boolean enabled, Function0 onClick, UiModifier modifier, boolean selected, ColorSet colors, int flags, int defaultFlags) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.selected = selected;
        this.colors = colors;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // OR-ing in 1 sets the lowest bit of the captured flags before updateChangedFlags converts
        // them for the repeated call; the stored defaultFlags are passed on unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SettingsActionUi.SettingsAction(this.enabled, this.onClick, this.modifier, this.selected, this.colors, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
