package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChipTextLambda implements Function2 {
    public final CharSequence text;
    public final opg style;
    public final BodyTextOptions modifier;
    public final int flags;

    public ChipTextLambda(CharSequence text, opg style, BodyTextOptions modifier, int flags) {
        this.text = text;
        this.style = style;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object var1, Object var2) {
        Composer composer = (Composer)var1;
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        BannerKt.renderBodyText(this.text, this.style, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
