package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.shop.productlist.CatalogProductListScreen;
import st.babyli.babylist.model.CatalogCategoryGuide;
import kotlinx.collections.immutable.ImmutableList;

public final class GuidesSectionContent implements Function3 {
    public final CatalogProductListScreen.ProductListUiModel.SuccessState section;

    public GuidesSectionContent(CatalogProductListScreen.ProductListUiModel.SuccessState successState) {
        this.section = successState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyListScope item = (LazyListScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = (Integer) obj3;
        item.getClass();
        if (composer.shouldExecute((iIntValue & 17) != 16, iIntValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2201781, iIntValue, -1, "st.babyli.babylist.feature.shop.productlist.guidesSection.<anonymous> (CatalogProductListUi.kt:218)");
            }
            CatalogProductListScreen.ProductListUiModel.SuccessState successState = this.section;
            ImmutableList<CatalogCategoryGuide> itemList = successState.guides;
            boolean changed = composer.changed(successState);
            Object objY = composer.rememberedValue();
            if (changed || objY == Composer.Companion.getEmpty()) {
                objY = new GuideClickHandler(successState);
                composer.updateRememberedValue(objY);
            }
            GuidesRowKt.GuidesRow(itemList, (Function1) objY, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
