/*
 * Composable section body for brand tiles. Each call either skips its group, or reads the
 * localized title and subtitle, picks the list to show and remembers three callbacks built from
 * the tile state and the click handler. Those values go to FeedStoresOrBrandsSection.a, which
 * draws the section. The method always returns Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.model.StoreOrBrand;
import st.babyli.babylist.model.home.HomeItem;

public final class HomeBrandsSectionUi implements Function3 {
    public final BrandTilesState brandsState;
    public final Function1 onBrandClick;
    public final HomeItem.HomeFeedItem.AddItems.Brands brands;

    public HomeBrandsSectionUi(BrandTilesState brandsState, Function1 onBrandClick, HomeItem.HomeFeedItem.AddItems.Brands brands) {
        this.brandsState = brandsState;
        this.onBrandClick = onBrandClick;
        this.brands = brands;
    }

    @Override
    public final Object invoke(Object scopeValue, Object composerValue, Object changedValue) {
        SectionItemScope scope = (SectionItemScope) scopeValue;
        Composer composer = (Composer) composerValue;
        // Compose passes the changed bit mask boxed as an Integer; it is unboxed here and later
        // forwarded to tracing.
        int changed = (Integer) changedValue;
        // Null check on the scope: a null scope throws NullPointerException before any composition
        // work.
        scope.getClass();
        // (changed & 0x11) != 16 is false only when bit 4 is set and bit 0 is clear, for example
        // changed = 16 or 18. If composer.shouldExecute returns false, composer.skipToGroupEnd() runs instead of the body.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1697601936, changed, -1, "st.babyli.babylist.feature.home.homeBrandsSection.<anonymous> (HomeItemsUi.kt:363)");
            }
            String title = StringResources.f(R.string.home_brands_section_ui_title, 0, composer);
            String subtitle = StringResources.f(R.string.home_brands_section_ui_subtitle, 0, composer);
            Modifier modifier = PaddingModifiers.h(Modifier.Companion, 0.0F, 16.0F, 1);
            BrandTilesState brandsState = this.brandsState;
            Collection<StoreOrBrand.Brand> currentBrands = (Collection) brandsState.brands;
            // Loaded tiles win over the feed item: with two brands in brandsState those two are
            // shown, and with none the list from the brands feed item is used instead.
            List storesOrBrands = (List) (currentBrands.isEmpty() ? this.brands.getStoresOrBrands() : currentBrands);
            boolean brandsChanged = composer.changedInstance(brandsState);
            // rememberedValue reads slots in call order, so the three remember blocks must keep
            // this order across recompositions or each would read another lambda's slot.
            Object storeBrandCache = composer.rememberedValue();
            ComposerEmpty emptySlot = Composer.Companion.getEmpty();
            // Each lambda is cached in a composer slot. It is rebuilt only when composer.changedInstance reports
            // its captured input changed or the slot still holds Empty, so unchanged inputs reuse
            // the same instance.
            if (brandsChanged || storeBrandCache == emptySlot) {
                storeBrandCache = new StoreBrandLambda(brandsState, 0);
                composer.updateRememberedValue(storeBrandCache);
            }
            Function2 storeBrandAction = (Function2) storeBrandCache;
            boolean onBrandClickChanged = composer.changedInstance(onBrandClick);
            Object brandClickCache = composer.rememberedValue();
            if (onBrandClickChanged || brandClickCache == emptySlot) {
                brandClickCache = new DispatchFunction0(onBrandClick, 4);
                composer.updateRememberedValue(brandClickCache);
            }
            Function0 brandClickAction = (Function0) brandClickCache;
            // The event lambda also captures brandsState, so it is keyed on the same instance
            // check as the first lambda.
            boolean brandsChangedAgain = composer.changedInstance(brandsState);
            Object eventCache = composer.rememberedValue();
            if (brandsChangedAgain || eventCache == emptySlot) {
                eventCache = new BrandsEventLambda(brandsState);
                composer.updateRememberedValue(eventCache);
            }
            // Hands the padded modifier, the chosen list, both strings and the three cached
            // callbacks to the section drawer in the order its parameters expect.
            FeedStoresOrBrandsSection.a(modifier, storesOrBrands, title, subtitle, false, storeBrandAction, brandClickAction, (Function2) eventCache, composer, 24576, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
