/*
 * Holds the annotated text, index and done callback for a registry item row, so that the row can
 * be recomposed later through invoke.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.checklist.additem.RegistryChecklistAddItemUiKt;
import androidx.compose.ui.text.AnnotatedString;

/**
 * Recomposes storeRowContent with the captured item, index and onDone. The incoming int is ignored
 * and RecomposeScopeImplKt.updateChangedFlags(1) is passed instead.
 */
public final class RegistryItemAddLambda implements Function2 {

    public final AnnotatedString item;

    public final int index;

    /**
     * Passed through unchanged to storeRowContent and never called here.
     */
    public final Function0 onDone;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        final int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        RegistryChecklistAddItemUiKt.storeRowContent(this.item, this.index, this.onDone, composer, changed);
        return Unit.INSTANCE;
    }

    public RegistryItemAddLambda(AnnotatedString annotatedText2, int i, Function0 function0, int i2) {
        this.item = annotatedText2;
        this.index = i;
        this.onDone = function0;
    }
}
