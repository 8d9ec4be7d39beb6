/*
 * Kotlin no-argument function that calls dismiss on the stored menu state only when the flag given
 * at construction is true; otherwise it does nothing and still returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalInvoke implements Function0 {
    public final boolean enabled;
    public final MenuState menu;

    public ConditionalInvoke(boolean z, MenuState menu) {
        this.enabled = z;
        this.menu = menu;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.enabled) {
            this.menu.dismiss();
        }
        return Unit.INSTANCE;
    }
}
