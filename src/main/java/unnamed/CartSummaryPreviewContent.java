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

public final class CartSummaryPreviewContent implements Function4 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ComposeScope um = (ComposeScope) obj;
        FloatSource floatState = (FloatSource) obj2;
        Composer cmps = (Composer) obj3;
        int intValue = ComposeArgsResolver.resolveChanged((Integer) obj4, um, floatState);
        if (cmps.shouldExecute((intValue & 129) != 128, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-647596522, intValue, -1, "com.cradleway.app.feature.shop.cart.summary.ComposableSingletons$CartSummaryUiKt.lambda$-647596522.<anonymous> (CartSummaryUi.kt:434)");
            }
            CartSummaryScreen.CartSummaryProduct cartSummaryProduct = new CartSummaryScreen.CartSummaryProduct("", "", 1.0f);
            List singletonList = ListBuilderUtils.singletonList(cartSummaryProduct);
            PaletteColor paletteColor = PaletteColor.GeneralSand;
            CartSummaryScreen.OffersRow offersRow = new CartSummaryScreen.OffersRow("2 available", paletteColor);
            List listG = ListFactory.listOf(new CartSummaryScreen.LineItem[]{new CartSummaryScreen.LineItem("Subtotal (6 items)", "$47.00"), new CartSummaryScreen.LineItem("Cradleway Shop Discount", "-$7.00")});
            StringBuilder sb = new StringBuilder(16);
            new ArrayList();
            ArrayList arrayList = new ArrayList();
            new ArrayList();
            sb.append("some stuff");
            Unit unit = Unit.INSTANCE;
            String string = sb.toString();
            List<AnnotatedString.Builder.MutableRange> initialAnnotations = arrayList;
            ArrayList arrayList2 = new ArrayList(initialAnnotations.size());
            int size = initialAnnotations.size();
            for (int i = 0; i < size; i++) {
                AnnotatedString.Builder.MutableRange pendingAnnotation = initialAnnotations.get(i);
                arrayList2.add(pendingAnnotation.toRange(sb.length()));
            }
            AnnotatedString annotatedString = new AnnotatedString(string, arrayList2);
            CartSummaryScreen.ShippingBanner shippingBanner = new CartSummaryScreen.ShippingBanner("Free shipping", annotatedString, null);
            Object objY = cmps.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (objY == empty) {
                ComposeLambdaWrapper3 lambda = new ComposeLambdaWrapper3();
                cmps.updateRememberedValue(lambda);
                objY = lambda;
            }
            Function1 onClick = (Function1) objY;
            RegistryDiscountToggleState registryDiscountToggleState = new RegistryDiscountToggleState.Active(onClick, true);
            int length = 0;
            String stringResource = StringResources_androidKt.stringResource(R.string.string_resource_0941, cmps, length);
            String stringResource2 = StringResources_androidKt.stringResource(R.string.string_resource_0944, cmps, length);
            TextStyle2 textStyle2Bold = ColorTokens2.bodyBold;
            ThemeColors.ThemePalette neutralPalette = ThemeColors.neutralPalette;
            AnnotatedString annotatedText2C = AnnotatedStringExtensionsKt.buildStyled(stringResource, stringResource2,
                    FontWeights.withColor(textStyle2Bold, neutralPalette.primary).spanStyle,
                    TextStyle2.copy(textStyle2Bold, neutralPalette.primary, 0L, null, null, null, 0L, null, null, 0L, null, null, 16777214).spanStyle,
                    true);
            Object objY2 = cmps.rememberedValue();
            if (objY2 == empty) {
                ComposeLambdaWrapper2 lambda2 = new ComposeLambdaWrapper2();
                cmps.updateRememberedValue(lambda2);
                objY2 = lambda2;
            }
            Function0 onFootnoteClick = (Function0) objY2;
            CartSummaryScreen.CartSummaryState.NonEmptyState.Footnote footnote = new CartSummaryScreen.CartSummaryState.NonEmptyState.Footnote(annotatedText2C, onFootnoteClick);
            Object objY3 = cmps.rememberedValue();
            if (objY3 == empty) {
                CartSummaryPreviewCallback lambda3 = new CartSummaryPreviewCallback(0);
                cmps.updateRememberedValue(lambda3);
                objY3 = lambda3;
            }
            Function1 onEvent = (Function1) objY3;
            CartSummaryScreen.CartSummaryState.NonEmptyState nonEmptyState = new CartSummaryScreen.CartSummaryState.NonEmptyState(true, length, singletonList, offersRow, listG, "$35.16", shippingBanner, null, registryDiscountToggleState, footnote, onEvent);
            Modifier modifier = Modifier.Companion;
            CartSummaryUiKt.CartSummary(modifier, nonEmptyState, cmps, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            cmps.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
