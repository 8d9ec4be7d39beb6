/*
 * Builds a fixed sample cart summary and renders CartSummary with it, as a preview body. The
 * sample state holds four products, an offers row, three line items, a total, shipping and
 * discount banners whose annotated text has no spans, an active discount toggle and a
 * resource-based footnote. Its three callbacks are kept in composer slots so recompositions reuse
 * the same instances. The whole body runs between trace start and end calls when tracing is on,
 * and is skipped as a group when the composer says it can be.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import st.babyli.babylist.feature.shop.cart.summary.CartSummaryScreen;
import st.babyli.babylist.feature.shop.cart.summary.CartSummaryUiKt;
import st.babyli.babylist.feature.shop.cart.summary.RegistryDiscountToggleState;
import androidx.compose.ui.text.AnnotatedString;

public final class CartSummaryPreviewLambda implements Function4 {
    @Override
    public final Object invoke(Object scopeArg, Object sourceArg, Object composerArg, Object changedArg) {
        ComposeScope composeScope = (ComposeScope) scopeArg;
        FloatSource floatSource = (FloatSource) sourceArg;
        Composer composer = (Composer) composerArg;
        // Worked example for the test below: changed = 128 gives 128 & 0x81 = 128, so the first
        // argument is false, while changed = 129 or 0 gives true.
        int changed = ComposableArgs.changedFlags((Integer) changedArg, composeScope, floatSource);
        // The body runs only when composer.shouldExecute accepts the low changed bit and the check of bits
        // 0x81 against 128. Otherwise composer.skipToGroupEnd() is called and nothing is built.
        if (composer.shouldExecute((changed & 0x81) != 128, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Paired with the traceEventEnd call after CartSummary, and both sit behind the
                // same isTraceInProgress check.
                ComposerKt.traceEventStart(560978274, changed, -1, "st.babyli.babylist.feature.shop.cart.summary.ComposableSingletons$CartSummaryUiKt.lambda$560978274.<anonymous> (CartSummaryUi.kt:364)");
            }
            // Slot 0 gets its own product at 0.5f, and slots 1 to 3 share one 1.0f instance, so
            // the list holds three references to one object.
            CartSummaryScreen.CartSummaryProduct[] products = new CartSummaryScreen.CartSummaryProduct[4];
            CartSummaryScreen.CartSummaryProduct fullProduct = new CartSummaryScreen.CartSummaryProduct("", "", 1.0f);
            products[0] = new CartSummaryScreen.CartSummaryProduct("", "", 0.5f);
            products[1] = fullProduct;
            products[2] = fullProduct;
            products[3] = fullProduct;
            List productList = ArrayListFactory.listOf(products);
            CartSummaryScreen.OffersRow offersRow = new CartSummaryScreen.OffersRow("2 applied", StatusColor.StatusGreen);
            List lineItems = ArrayListFactory.listOf(new CartSummaryScreen.LineItem[]{new CartSummaryScreen.LineItem("Subtotal (6 items)", "$47.00"),
                    new CartSummaryScreen.LineItem("Estimated shipping*", "$45.00"),
                    new CartSummaryScreen.LineItem("Example Shop Discount", "-$7.00")});
            // Annotated text built without any styled ranges
            StringBuilder shippingText = new StringBuilder(16);
            new ArrayList<>();
            ArrayList shippingRanges = new ArrayList<>();
            new ArrayList<>();
            shippingText.append("some stuff");
            Unit appended = Unit.INSTANCE;
            String shippingString = shippingText.toString();
            ArrayList shippingSpans = new ArrayList<>(shippingRanges.size());
            // shippingRanges is never added to, so this count is 0, the loop body never runs and
            // the AnnotatedString gets an empty span list.
            int shippingCount = shippingRanges.size();
            for (int i = 0; i < shippingCount; i++) {
                shippingSpans.add(((AnnotatedString.Builder.MutableRange) shippingRanges.get(i)).toRange(shippingText.length()));
            }
            AnnotatedString shippingAnnotated = new AnnotatedString(shippingString, shippingSpans);
            CartSummaryScreen.ShippingBanner shippingBanner = new CartSummaryScreen.ShippingBanner("Free shipping", shippingAnnotated, null);
            StringBuilder discountText = new StringBuilder(16);
            new ArrayList<>();
            ArrayList discountRanges = new ArrayList<>();
            new ArrayList<>();
            discountText.append("Your subtotal must be $250 before tax and shipping. Gift cards excluded. Details");
            String discountString = discountText.toString();
            ArrayList discountSpans = new ArrayList<>(discountRanges.size());
            // As with the shipping text, discountRanges stays empty, so discountCount is 0 and no
            // spans are made.
            int discountCount = discountRanges.size();
            for (int i = 0; i < discountCount; i++) {
                discountSpans.add(((AnnotatedString.Builder.MutableRange) discountRanges.get(i)).toRange(discountText.length()));
            }
            AnnotatedString discountAnnotated = new AnnotatedString(discountString, discountSpans);
            CartSummaryScreen.DiscountBanner discountBanner = new CartSummaryScreen.DiscountBanner("Spend $250, get $50 off your next order", discountAnnotated, true,
                    "https://help.shop.example");
            // When composer.rememberedValue() returns Empty, a new callback is made and handed to composer.updateRememberedValue().
            // Otherwise the returned value is cast and reused. The footnote and action callbacks
            // below follow the same pattern.
            Object toggleValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (toggleValue == empty) {
                // The remembered instance is kept across recompositions, so the Active state gets
                // the same Function1 each time instead of a new one per pass.
                toggleValue = new DiscountToggleCallback(0);
                composer.updateRememberedValue(toggleValue);
            }
            Function1 function1 = (Function1) toggleValue;
            RegistryDiscountToggleState.Active active = new RegistryDiscountToggleState.Active(function1, false);
            // Both strings are read through the composer at composition time, so they follow the
            // current configuration's locale.
            String footnote = StringResources_androidKt.stringResource(R.string.string_resource_0941, composer, 0);
            String footnoteLink = StringResources_androidKt.stringResource(R.string.string_resource_0944, composer, 0);
            TextStyle2 bodyStyle = TextStyles.bodyStyle;
            AppColors.Palette palette = AppColors.palette;
            // The footnote text gets the link string highlighted, and both span styles carry
            // palette.textPrimary: one from withColor on bodyStyle and one from a copyWithDefaults
            // of bodyStyle.
            AnnotatedString annotatedTextWithHighlight = AnnotatedStringExtensionsKt.annotatedStringWithHighlight(footnote, footnoteLink,
                    TextStyleUtils.withColor(bodyStyle, palette.textPrimary).spanStyle,
                    TextStyle2.copyWithDefaults(bodyStyle, palette.textPrimary, 0L, null, null, null, 0L, null, null, 0L, null, null, 16777214).spanStyle, true);
            // Each rememberedValue call reads the next slot in order, so the three remember blocks
            // must stay in this order, or a slot would be cast to the wrong callback type.
            Object footnoteValue = composer.rememberedValue();
            if (footnoteValue == empty) {
                footnoteValue = new FootnoteClickCallback();
                composer.updateRememberedValue(footnoteValue);
            }
            Function0 footnoteClick = (Function0) footnoteValue;
            CartSummaryScreen.CartSummaryState.NonEmptyState.Footnote footnoteState = new CartSummaryScreen.CartSummaryState.NonEmptyState.Footnote(annotatedTextWithHighlight, footnoteClick);
            Object actionValue = composer.rememberedValue();
            if (actionValue == empty) {
                actionValue = new SummaryActionCallback();
                composer.updateRememberedValue(actionValue);
            }
            Function1 summaryAction = (Function1) actionValue;
            // The total "$35.16" is a literal and is not worked out from the line items, which
            // would give 47.00 + 45.00 − 7.00 = 85.00.
            CartSummaryScreen.CartSummaryState.NonEmptyState nonEmptyState = new CartSummaryScreen.CartSummaryState.NonEmptyState(true, 1, productList, offersRow, lineItems,
                    "$35.16", shippingBanner, discountBanner, active, footnoteState, summaryAction);
            CartSummaryUiKt.CartSummary(Modifier.Companion, nonEmptyState, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On this path no slots are read and no state is built, and the earlier output stays
            // in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
