/*
 * Serves as a two-argument function for three jobs chosen by kind, with target cast to the type
 * each job needs. Kind 0 shows a snackbar host for a SnackbarHostState. Kind 1 sends an OnClick
 * event, built from a string and page interaction properties, to a shop category state's event
 * sink. Every other kind delegates to TextClassificationUi.content.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import android.view.textclassifier.TextClassification;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.shop.category.OnClick;
import st.babyli.babylist.feature.shop.category.ShopCategoryScreen;

public final class MultiLambda
implements Function2 {
    public final int kind;
    public final Object target;

    public MultiLambda(Object object, int value) {
        this.kind = value;
        this.target = object;
    }

    public final Object invoke(Object object, Object object2) {
        int n = this.kind;
        Object object4 = this.target;
        switch (n) {
            default: {
                return TextClassificationUi.content((TextClassification)object4, (Composer)object, (Integer)object2);
            }
            case 0: {
                SnackbarHostState snackbarHostState = (SnackbarHostState)object4;
                Composer composer = (Composer)object;
                // n is reused for the changed flags. When n & 3 equals 2 the composer may skip, so
                // n = 2 skips while n = 3 runs.
                n = (Integer)object2;
                if (composer.shouldExecute((n & 3) != 2, n & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1894853904, n, -1, "st.babyli.babylist.feature.guides.GuidesUi.Content.<anonymous> (GuidesUi.kt:74)");
                    }
                    BLSnackbarKt.BLSnackbarHost(snackbarHostState, null, composer, 0, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 1 has no body and leaves the switch to the OnClick code below.
            case 1: 
        }
        ShopCategoryScreen.ShopCategoryState shopCategoryState = (ShopCategoryScreen.ShopCategoryState)object4;
        object4 = (String)object;
        object = (PageInteractionProperties)object2;
        // The string is null-checked before it is wrapped into the OnClick event.
        object4.getClass();
        shopCategoryState.eventSink.invoke(new OnClick((String)object4, (PageInteractionProperties)object));
        return Unit.INSTANCE;
    }
}
