/*
 * Compose lambda that asks the captured IconRenderer to render the captured Icon with a packed
 * constant 49 as the changed value; the runtime's mask only has to be non-null, and the third
 * constructor argument is dropped.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import android.graphics.drawable.Icon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {
    public final IconRenderer owner;
    public final Icon icon;

    public IconLambda(IconRenderer owner, Icon icon, int unused) {
        this.owner = owner;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer lw = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = ChangeFlags.packBits(49);
        this.owner.render(this.icon, lw, changed);
        return Unit.INSTANCE;
    }
}
