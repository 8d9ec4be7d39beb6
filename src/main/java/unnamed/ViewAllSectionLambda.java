/*
 * A three-argument callback whose behaviour depends on caseIndex. Case 0 is lazy-list content that
 * draws a padded "view all" text button for a products state. Every other index ignores its three
 * arguments and releases the target Releasable.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.home.products.HomeProductsScreen;

public final class ViewAllSectionLambda implements Function3 {
    public final int caseIndex;
    public final Object target;

    /**
     * The type of target must match the chosen case: HomeProductsScreen.ProductsState for 0,
     * Releasable otherwise.
     */
    public ViewAllSectionLambda(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.caseIndex;
        Object obj4 = this.target;
        switch (i) {
            case 0:
                HomeProductsScreen.ProductsState productsState = (HomeProductsScreen.ProductsState) obj4;
                LazyListScope lazyListScope = (LazyListScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                lazyListScope.getClass();
                // This is the same check as elsewhere: the flag is false only when bit 16 is set
                // and bit 1 is clear, and shouldExecute also receives the low bit.
                boolean z = (intValue & 17) != 16;
                if (composer.shouldExecute(z, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1879125761, intValue, -1, "st.babyli.babylist.feature.home.homeProductsSectionViewAll.<anonymous> (HomeItemsUi.kt:173)");
                    }
                    long onSurface = ButtonDefaults.INSTANCE.backgroundColor;
                    BrushColor.BorderShape borderShape = BrushColor.defaultShape;
                    // The background uses the button default colour and the default border shape.
                    // Padding then receives the values 0, 20, 0 and 16 with mask 5.
                    Modifier modifier = PaddingModifiers.padding(BackgroundModifiers.background(Modifier.Companion, onSurface, borderShape), 0.0f, 20, 0.0f, 16, 5);
                    String label = StringResources_androidKt.stringResource(R.string.view_all_section_lambda_label, composer, 0);
                    ButtonSize.Standard standard = ButtonSize.Standard.INSTANCE;
                    ButtonDefaults2.Variant variant = ButtonDefaults2.Variant.INSTANCE;
                    boolean changed = composer.changedInstance(productsState);
                    Object onClick = composer.rememberedValue();
                    // The click handler is rebuilt only when a different ProductsState instance
                    // arrives or nothing has been remembered yet. Otherwise the stored
                    // IndexedAction is reused across recompositions, so the button sees the same
                    // callback.
                    if (changed || onClick == Composer.Companion.getEmpty()) {
                        onClick = new IndexedAction(productsState, 2);
                        composer.updateRememberedValue(onClick);
                    }
                    DesignSystemButtons.textButton(label, standard, variant, (Function0) onClick, modifier, false, null, null, null, composer, 432, 480);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When shouldExecute declines, the button is not drawn and the group is
                    // skipped.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Releasable releasable = (Releasable) obj4;
                Throwable cause = (Throwable) obj;
                Unit unit = (Unit) obj2;
                CoroutineContext coroutineContext = (CoroutineContext) obj3;
                // The throwable, unit and coroutine context are cast but not otherwise used, and
                // release is called on every invocation of this branch.
                releasable.release();
                return Unit.INSTANCE;
        }
    }
}
