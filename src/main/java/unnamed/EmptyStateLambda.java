/*
 * Compose lambda that redraws the shower-collection empty state with the modifier, click handler
 * and enabled flag captured at construction. The incoming changed mask is only unboxed, which
 * rejects null, and is otherwise ignored; the captured flags with bit 0 set are packed and passed
 * in its place.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionUiKt;

public final class EmptyStateLambda implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final int flags;

    public EmptyStateLambda(int flags, Modifier modifier, Function0 onClick, boolean enabled) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer lw = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = ChangeFlags.packBits(flags | 1);
        ShowerCollectionUiKt.EmptyState(changed, lw, modifier, onClick, enabled);
        return Unit.INSTANCE;
    }
}
