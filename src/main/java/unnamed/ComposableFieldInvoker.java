package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableFieldInvoker implements Function2 {
    public final String label;
    public final Function0 onClick;
    public final SpanStyle colors;
    public final float size;
    public final TextStyle2 shape;
    public final FloatSource textStyle;
    public final Modifier sizing;
    public final boolean enabled;
    public final Function3 leadingContent;
    public final Function3 trailingContent;
    public final BorderStroke border;
    public final Factory contentPadding;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ComposableFieldInvoker(String str, Function0 function0, SpanStyle spanStyle, float f, TextStyle2 textStyle2, FloatSource floatSource, Modifier modifier2, boolean z, Function3 function3, Function3 function32, BorderStroke borderStroke, Factory factory, int i, int i2, int i3) {
        this.label = str;
        this.onClick = function0;
        this.colors = spanStyle;
        this.size = f;
        this.shape = textStyle2;
        this.textStyle = floatSource;
        this.sizing = modifier2;
        this.enabled = z;
        this.leadingContent = function3;
        this.trailingContent = function32;
        this.border = borderStroke;
        this.contentPadding = factory;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int packBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int packBits2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        String label = this.label;
        Function0 onClick = this.onClick;
        SpanStyle colors = this.colors;
        float f = this.size;
        TextStyle2 shape = this.shape;
        FloatSource textStyle = this.textStyle;
        Modifier sizing = this.sizing;
        boolean z = this.enabled;
        Function3 leadingContent = this.leadingContent;
        Function3 trailingContent = this.trailingContent;
        BorderStroke border = this.border;
        Factory contentPadding = this.contentPadding;
        int i = this.defaults;
        BLButtonKt.BLButtonBody(label, onClick, colors, f, shape, textStyle, sizing, z, leadingContent, trailingContent, border, contentPadding, composer, packBits, packBits2, i);
        return Unit.INSTANCE;
    }
}
