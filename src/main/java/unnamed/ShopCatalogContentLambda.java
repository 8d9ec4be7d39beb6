/*
 * Composable body of the shop catalog screen. It always draws the header from the state, then a
 * dialog only when state.dialog is set and the catalog grid only when state.catalog is set. The
 * dismiss and event callbacks for those two are cached in the composition and rebuilt only when
 * the state instance changes. The whole body is skipped when the composer reports nothing to
 * redraw.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.shop.category.ShopCatalogScreen;

public final class ShopCatalogContentLambda implements Function2 {
    public final ShopCatalogScreen.ShopCatalogState state;
    public final Modifier modifier;

    public ShopCatalogContentLambda(ShopCatalogScreen.ShopCatalogState shopCatalogState, Modifier modifier) {
        this.state = shopCatalogState;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) flagsArg;
        // For changed = 2 the masked value is 2, so the composer may skip; for 3 or 0 the body
        // runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("org.sample.app.feature.shop.category.ShopCatalogUi.<anonymous> (ShopCatalogUi.kt:20)",
                        -1714576255, changed, -1);
            }
            ShopCatalogScreen.ShopCatalogState state = this.state;
            CatalogHeader.Content(state.header, composer, 0);
            DialogModel dialog = state.dialog;
            Object empty = Composer.Companion.getEmpty();
            // Each optional section opens a replace group with its own key in both branches, even
            // the empty one, so the slot layout stays consistent when the value switches between
            // null and set.
            if (dialog == null) {
                composer.startReplaceGroup(1104911381);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1104911382);
                boolean stateChanged = composer.changedInstance(state);
                Object onDismiss = composer.rememberedValue();
                // The dismiss callback is reused across recompositions until a different state
                // instance arrives.
                if (stateChanged || onDismiss == empty) {
                    onDismiss = new ActionLambda(state, 3);
                    composer.updateRememberedValue(onDismiss);
                }
                DialogHost.Show(dialog, (Function0) onDismiss, composer, 0);
                composer.endReplaceGroup();
            }
            CatalogModel catalog = state.catalog;
            if (catalog == null) {
                composer.startReplaceGroup(1105048928);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1105048929);
                boolean stateChanged = composer.changedInstance(state);
                Object onEvent = composer.rememberedValue();
                if (stateChanged || onEvent == empty) {
                    onEvent = new EventLambda(state, 1);
                    composer.updateRememberedValue(onEvent);
                }
                Function1 function = (Function1) onEvent;
                // The grid gets the outer modifier, and the three optional arguments after the
                // callback are left null.
                CatalogGrid.Content(catalog, this.modifier, function, null, null, null, composer, 0, 56);
                composer.endReplaceGroup();
            }
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
