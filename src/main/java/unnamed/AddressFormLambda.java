/*
 * Recomposition entry point for one address form field: it holds the field state, colour and text
 * field colours given at creation and, whenever the composer invokes it, draws
 * AddressFormUiKt.AddressField again with those same values.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.address.AddressFormScreen;
import st.babyli.babylist.feature.address.AddressFormUiKt;

public final class AddressFormLambda implements Function2 {
    public final AddressFormScreen.FieldState field;
    public final long color;
    public final TextFieldColors colors;
    public final int changed;

    public AddressFormLambda(AddressFormScreen.FieldState field, long color, TextFieldColors textFieldColors, int changed) {
        this.field = field;
        this.color = color;
        this.colors = textFieldColors;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // Sets the lowest changed bit before the flags are passed on, so the redrawn field is told
        // to recompose rather than reuse its previous result.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AddressFormUiKt.AddressField(this.field, this.color, this.colors, composer, updated);
        return Unit.INSTANCE;
    }
}
