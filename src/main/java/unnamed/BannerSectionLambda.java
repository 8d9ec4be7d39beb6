package unnamed;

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
        // Throws if the scope is null; the scope is not used otherwise.
        bannerSection.getClass();
        if (composer.q(changed & 1, (changed & 17) != 16)) {
            // Each beginTrace is paired with the endTrace below, and both sit behind the same
            // check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(706832933, changed, -1, "st.babyli.babylist.feature.shop.productlist.bannerSection.<anonymous> (CatalogProductListHeaders.kt:137)");
            }
            CatalogProductListScreen.ListItem.AdItem adItem = this.bannerState;
            PromoBannerModel promoBannerModel = adItem.promo.bannerModel;
            Modifier2 paddedModifier = PaddingModifiers.symmetricPadding(Modifier2.Companion.INSTANCE, 16.0f, 0.0f, 2);
            boolean adItemChanged = composer.M(adItem);
            CatalogProductListScreen.ProductListUiModel.SuccessState successState = this.listCallbacks;
            boolean clickChanged = adItemChanged | composer.M(successState);
            Object onClick = composer.y();
            Object emptyValue = Composer.a.a;
            // Each of the three callbacks is rebuilt only when its change flag is set or the
            // stored value equals emptyValue. Otherwise the stored instance is reused, so its
            // identity stays the same across runs.
            if (clickChanged || onClick == emptyValue) {
                onClick = new CatalogClickAction(0, adItem, successState);
                composer.r(onClick);
            }
            Modifier2 clickableModifier = ClickModifiers.clickable(paddedModifier, (Function0) onClick);
            boolean dispatchChanged = composer.M(adItem) | composer.M(successState);
            Object onDispatch = composer.y();
            if (dispatchChanged || onDispatch == emptyValue) {
                onDispatch = new DispatchingClickAction(0, adItem, successState);
                composer.r(onDispatch);
            }
            // onAction depends only on successState, so a new adItem alone does not replace it.
            boolean stateChanged = composer.M(successState);
            Object onAction = composer.y();
            if (stateChanged || onAction == emptyValue) {
                onAction = new MultiActionCallback3(successState, 0);
                composer.r(onAction);
            }
            PromoBannerKt.renderPromoBanner(clickableModifier, promoBannerModel, (Function0) onDispatch, (Function1) onAction, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
