/*
 * Composable restart lambda that calls sectionContent again with the captured load callback,
 * interaction source and content variant, using the composer the runtime supplies.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionContentLambda2 implements Function2 {
    public final Function0 onLoad;
    public final InteractionSource store;
    public final ContentVariant presenter;

    public SectionContentLambda2(Function0 function0, InteractionSource interactionSource, ContentVariant contentVariant, int i) {
        this.onLoad = function0;
        this.store = interactionSource;
        this.presenter = contentVariant;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // The flags come from the fixed value 385 on every call rather than from p1, so each
        // recomposition passes sectionContent the same flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(385);
        SectionContentUi.sectionContent(this.onLoad, this.store, this.presenter, composer, changed);
        return Unit.INSTANCE;
    }
}
