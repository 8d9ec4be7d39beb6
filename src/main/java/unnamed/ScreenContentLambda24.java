/*
 * Composable restart lambda that calls renderCoopBrandPromoBanner again with the modifier, model,
 * annotated text and two callbacks captured at construction, plus the composer the runtime
 * supplies.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.AnnotatedString;

public final class ScreenContentLambda24 implements Function2 {
    public final int changed;
    public final Modifier config;
    public final PromoBannerModel model;
    public final Function0 onAction;
    public final Function1 onEvent;
    public final AnnotatedString formatter;

    /**
     * The constructor takes the flags and text first, while the render call below takes flags,
     * text, composer, modifier, model and then the callbacks.
     */
    public ScreenContentLambda24(int i, AnnotatedString annotatedText2, Modifier modifier2, PromoBannerModel promoBannerModel, Function0 function0, Function1 function1) {
        this.config = modifier2;
        this.model = promoBannerModel;
        this.onAction = function0;
        this.onEvent = function1;
        this.formatter = annotatedText2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // OR-ing 1 sets the force bit on the stored flags before updateChangedFlags, e.g. a stored
        // 6 becomes 7, so the banner recomposes; obj2 is not read.
        PromoBannerKt.renderCoopBrandPromoBanner(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.formatter, composer, this.config, this.model, this.onAction, this.onEvent);
        return Unit.INSTANCE;
    }
}
