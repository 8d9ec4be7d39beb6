/*
 * Holds the arguments of one ShippingChoiceRadioButton call and replays that call when invoked
 * with a Composer; the second argument is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.AnnotatedString;

public final class FormFieldComposeLambda implements Function2 {

    public FormFieldComposeLambda(String label, AnnotatedString state, String placeholder, boolean enabled, boolean readOnly, Function1 onValueChange, int flags) {
        this.label = label;
        this.state = state;
        this.placeholder = placeholder;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.onValueChange = onValueChange;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        // The captured flags with bit 0 set, passed through updateChangedFlags, become the changed
        // mask. For example, flags 6 gives updateChangedFlags(7).
        int packed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
        // Arguments go through in constructor order (label, state, placeholder, enabled, readOnly,
        // onValueChange), followed by the composer and the mask.
        BundledShippingPreferencesUi.ShippingChoiceRadioButton(
            this.label,
            this.state,
            this.placeholder,
            this.enabled,
            this.readOnly,
            this.onValueChange,
            composer,
            packed);
        return Unit.INSTANCE;
    }

    public final String label;

    public final AnnotatedString state;

    public final String placeholder;

    public final boolean enabled;

    public final boolean readOnly;

    public final Function1 onValueChange;

    public final int flags;
}
