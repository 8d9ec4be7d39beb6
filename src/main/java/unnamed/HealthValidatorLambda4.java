/*
 * Compose lambda that re-invokes the health-validator clickable dropdown row with the title, hint,
 * value, enabled flag, label, color and submit callback captured at construction. The incoming
 * changed mask must be non-null but is otherwise unused; a packed constant 1 goes in its place,
 * and the captured flags value is passed as the final argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.healthValidator.HealthValidatorSheetUiKt;
import androidx.compose.ui.graphics.Color;

public final class HealthValidatorLambda4 implements Function2 {
    public final Color validator;
    public final String label;
    public final String title;
    public final int flags;
    public final Function0 onSubmit;
    public final String value;
    public final boolean enabled;
    public final String hint;

    /**
     * The eighth parameter is accepted and dropped; only the ninth is stored as flags.
     */
    public HealthValidatorLambda4(String title, String hint, String value, boolean enabled, String label, Color validator, Function0 onSubmit, int _unused, int flags) {
        this.title = title;
        this.hint = hint;
        this.value = value;
        this.enabled = enabled;
        this.label = label;
        this.validator = validator;
        this.onSubmit = onSubmit;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer lw = (Composer) obj;
        Integer num = (Integer) obj2;
        num.getClass();
        int changed = ChangeFlags.packBits(1);
        HealthValidatorSheetUiKt.healthValidatorClickableDropdownRow(title, hint, value, enabled, label, validator, onSubmit, lw, changed, flags);
        return Unit.INSTANCE;
    }
}
