/*
 * Composable content for a promo banner row in a lazy product list. When Compose runs it, it draws
 * the ad item's banner model inside a padded, clickable modifier and passes a dispatch callback
 * and an action callback. All three callbacks are kept in the composer's remembered slots in a
 * fixed order. Each is rebuilt only when the ad item or list state instance it captures changes,
 * so recompositions reuse the same lambda objects.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.shop.productlist.CatalogProductListScreen;

// Banner 区块 lambda。
public final class BannerSectionLambda implements Function3 {
    public final CatalogProductListScreen.ListItem.AdItem bannerState;
    public final CatalogProductListScreen.ProductListUiModel.SuccessState listCallbacks;

    public BannerSectionLambda(CatalogProductListScreen.ListItem.AdItem adItem, CatalogProductListScreen.ProductListUiModel.SuccessState successState) {
        this.bannerState = adItem;
        this.listCallbacks = successState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyListScope bannerSection = (LazyListScope) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        // getClass() throws NullPointerException for a null scope before any composer work.
        bannerSection.getClass();
        // The body runs unless changed & 17 equals exactly 16. For example, changed = 16 may skip,
        // while 0 or 17 run the body.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(706832933, changed, -1, "st.babyli.babylist.feature.shop.productlist.bannerSection.<anonymous> (CatalogProductListHeaders.kt:137)");
            }
            CatalogProductListScreen.ListItem.AdItem adItem = this.bannerState;
            PromoBannerModel promoBannerModel = adItem.promo.bannerModel;
            Modifier paddedModifier = PaddingModifiers.symmetricPadding(Modifier.Companion, 16.0f, 0.0f, 2);
            boolean adItemChanged = composer.changedInstance(adItem);
            CatalogProductListScreen.ProductListUiModel.SuccessState successState = this.listCallbacks;
            boolean clickChanged = adItemChanged | composer.changedInstance(successState);
            // Each rememberedValue call reads the next slot, so the three remember blocks must
            // stay in this order and count between compositions.
            Object onClick = composer.rememberedValue();
            Object emptyValue = Composer.Companion.getEmpty();
            // A new click callback is built when either captured instance changed, or when the
            // slot is still empty on first composition.
            if (clickChanged || onClick == emptyValue) {
                onClick = new CatalogClickAction(0, adItem, successState);
                composer.updateRememberedValue(onClick);
            }
            Modifier clickableModifier = ClickModifiers.clickable(paddedModifier, (Function0) onClick);
            // The dispatch callback depends on the same two inputs as the click handler but is
            // remembered in its own slot.
            boolean dispatchChanged = composer.changedInstance(adItem) | composer.changedInstance(successState);
            Object onDispatch = composer.rememberedValue();
            if (dispatchChanged || onDispatch == emptyValue) {
                onDispatch = new DispatchingClickAction(0, adItem, successState);
                composer.updateRememberedValue(onDispatch);
            }
            // The action callback captures only the list state, so only a new state instance
            // triggers a rebuild.
            boolean stateChanged = composer.changedInstance(successState);
            Object onAction = composer.rememberedValue();
            if (stateChanged || onAction == emptyValue) {
                onAction = new MultiActionCallback3(successState, 0);
                composer.updateRememberedValue(onAction);
            }
            PromoBannerKt.renderPromoBanner(clickableModifier, promoBannerModel, (Function0) onDispatch, (Function1) onAction, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipped, the group's previous output is kept and nothing is drawn again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
