/*
 * Compose restart lambda for RegItemDetailsContent. It stores the fifteen content arguments plus
 * three flag ints, and when invoked with a Composer it replays the call with recomputed flags.
 * Field names don't match what the fields hold; invoke passes the fields in the constructor's
 * parameter order.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.input.TextFieldValue;

public final class RegItemDetailsContentLambda implements Function2 {
    public final udb changed;
    public final int changedFlags;
    public final lw1 colors;
    public final int defaultFlags;
    public final ComposableLambda enabled;
    public final FloatScaler height;
    public final TextFieldStyle imeAction;
    public final boolean isError;
    public final Function1 label;
    public final Function1 onClick;
    public final boolean onHandled;
    public final TextFieldValue onSend;
    public final int options;
    public final TextStyle2 parameters;
    public final oq9 placeholder;
    public final Modifier primaryAction;
    public final int secondary_navigation;
    public final int defaultMask;

    public RegItemDetailsContentLambda(TextFieldValue state, Function1 onAction, Modifier callbacks, boolean enabled, TextStyle2 options, oq9 navigation, TextFieldStyle resources, boolean playerVisible, int minRating, int coverLayout, FloatScaler modifier, Function1 onClick, udb theme, lw1 contentPadding, ComposableLambda colors, int i, int i2, int i3) {
        // Assignments run in a different order from the parameters. For example, the field changed
        // holds theme, enabled holds colors, options holds minRating, onHandled holds the enabled
        // boolean and isError holds playerVisible.
        this.primaryAction = callbacks;
        this.changedFlags = i;
        this.secondary_navigation = i2;
        this.isError = playerVisible;
        this.placeholder = navigation;
        this.imeAction = resources;
        this.enabled = colors;
        this.onSend = state;
        this.onClick = onClick;
        this.label = onAction;
        this.options = minRating;
        this.height = modifier;
        this.changed = theme;
        this.colors = contentPadding;
        this.parameters = options;
        this.onHandled = enabled;
        this.defaultFlags = coverLayout;
        this.defaultMask = i3;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Only the first flag mask has 1 ORed in before updateChangedFlags; e.g. a stored 6
        // becomes 7 before adjustment.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The second mask is adjusted as stored, without the extra 1.
        final int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.secondary_navigation);
        // The third int, defaultMask, is passed unchanged as the last argument.
        RegItemDetailsContentKt.RegItemDetailsContent(this.onSend, this.label, this.primaryAction, this.onHandled, this.parameters, this.placeholder, this.imeAction, this.isError, this.options, this.defaultFlags, this.height, this.onClick, this.changed, this.colors, this.enabled, composer, changed, changed2, this.defaultMask);
        return Unit.INSTANCE;
    }
}
