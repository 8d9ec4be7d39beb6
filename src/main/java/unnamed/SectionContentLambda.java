/*
 * Two-argument composable callback where classId picks what to draw from captured. Case 0 draws
 * expandable text from a captured string. Case 1 draws a compact banner with the SMS paragraph
 * text, read through the binding's root view context. Any other value draws the product
 * name-and-price section from a success state. Cases 0 and default pass fixed flags through
 * updateChangedFlags as restart callbacks; case 1 reads changed bits from the second argument and
 * may skip its group.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen;

public final class SectionContentLambda implements Function2 {
    public final int classId;
    public final Object captured;

    /**
     * This constructor always selects the banner branch.
     */
    public SectionContentLambda(InteropViewBinding binding) {
        this.classId = 1;
        this.captured = binding;
    }

    /**
     * classId is the second int and the first is dropped. The object must match the type that the
     * chosen branch casts it to.
     */
    public SectionContentLambda(int i, int classId, Object obj) {
        this.classId = classId;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Object obj4 = this.captured;
        switch (i) {
            case 0:
                String str = (String) obj4;
                Composer composer2 = (Composer) obj;
                ExpandableTextBoxKt.ExpandableText(str, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                InteropViewBinding binding = (InteropViewBinding) obj4;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The body runs unless the low two bits equal 2; otherwise the group is skipped.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1385403495, intValue, -1, "st.babyli.babylist.feature.menu.child.emailprefs.EmailPreferencesInteropFragment.updateSMSVisiblity.<anonymous>.<anonymous>.<anonymous> (EmailPreferencesInteropFragment.kt:349)");
                    }
                    // The string is looked up again each time the body executes.
                    String string = binding.root.getContext().getString(R.string.babylist_sms_paragraph);
                    // Passes a uniform 8 on all four sides as the banner's padding argument.
                    OpaqueKey padding = new OpaqueKey(8.0f, 8.0f, 8.0f, 8.0f);
                    long backgroundColor = ColorTokens3.tokens.backgroundColor;
                    BannerKt.renderBannerUltraCompact(null, string, null, null, null, BannerSingletons.content, padding, backgroundColor, null, composer, 196608, 285);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ProductDetailsScreen.ProductDetailsUiState.Success state = (ProductDetailsScreen.ProductDetailsUiState.Success) obj4;
                Composer composer4 = (Composer) obj;
                st.babyli.babylist.feature.shop.productdetails.ProductDetailsHeroSectionKt.NameAndPriceSection(state, composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
