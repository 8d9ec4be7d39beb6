/*
 * Returns whether the uiMode night bits, masked by 48 (UI_MODE_NIGHT_MASK), equal 32
 * (UI_MODE_NIGHT_YES); getClass() throws on null resources.
 */
package unnamed;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class IsNightModeCheck implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Resources resources = (Resources) obj;
        resources.getClass();
        return Boolean.valueOf((resources.getConfiguration().uiMode & 48) == 32);
    }
}
