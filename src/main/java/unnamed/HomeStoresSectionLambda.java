/*
 * Renders the home feed's stores section inside a lazy list item. It builds a modifier with the
 * primary background, then padding, and passes it with the store list and a title string to
 * FeedStoresOrBrandsSection.section. The click and retry callbacks are built from the
 * item-selected function and kept in the composer's remembered slots. They are rebuilt only when
 * their inputs change or on first composition, so recompositions reuse the same lambda instances.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.model.StoreOrBrand;
import st.babyli.babylist.model.home.HomeItem;

public final class HomeStoresSectionLambda implements Function3 {
    /**
     * The captured stores item, read for its list and used as a key for the click callback.
     */
    public final HomeItem.HomeFeedItem.AddItems.Stores $this_homeStoresSection;
    /**
     * The selection callback, shared by both remembered lambdas.
     */
    public final Function1 $onItemSelected;

    public HomeStoresSectionLambda(HomeItem.HomeFeedItem.AddItems.Stores stores, Function1 function1) {
        this.$this_homeStoresSection = stores;
        this.$onItemSelected = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        lazyItemScope.getClass();
        // Skips the whole section when shouldExecute returns false, for example with a mask of 16.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-826405429, intValue, -1, "st.babyli.babylist.feature.home.homeStoresSection.<anonymous> (HomeItemsUi.kt:103)");
            }
            String stringResource = StringResources_androidKt.stringResource(R.string.string_resource_0287, composer, 0);
            long j = AppColors.background.primary;
            BorderShape borderShape = BrushColor.DEFAULT_SHAPE;
            // The background is applied before the padding, so the colored area includes the
            // padding.
            Modifier paddedModifier = PaddingKt.padding(BackgroundKt.background(Modifier.Companion, j, borderShape), 0.0f, 16.0f, 1);
            HomeItem.HomeFeedItem.AddItems.Stores stores = this.$this_homeStoresSection;
            List<StoreOrBrand.Store> storesOrBrands = stores.getStoresOrBrands();
            Function1 function1 = this.$onItemSelected;
            // The non-short-circuit | makes both comparisons run on every composition, so each
            // records its value even when the first already reports a change.
            boolean changed = composer.changedInstance(function1) | composer.changed(stores);
            Object itemClickLambda = composer.rememberedValue();
            Object composerEmpty = Composer.Companion.getEmpty();
            // The remembered slot holds the empty marker on first composition, which forces a new
            // lambda even when nothing reports a change.
            if (changed || itemClickLambda == composerEmpty) {
                itemClickLambda = new HomeItemsLambda(0, stores, function1);
                composer.updateRememberedValue(itemClickLambda);
            }
            Function2 function2 = (Function2) itemClickLambda;
            // The retry callback depends only on the selection callback, so a change to the stores
            // alone keeps the existing instance.
            boolean callbackChanged = composer.changedInstance(function1);
            Object retryCallback = composer.rememberedValue();
            if (callbackChanged || retryCallback == composerEmpty) {
                retryCallback = new RetryCallback(function1, 1);
                composer.updateRememberedValue(retryCallback);
            }
            FeedStoresOrBrandsSection.section(paddedModifier, storesOrBrands, stringResource, null, true, function2, (Function0) retryCallback, null, composer, 27648, 128);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
