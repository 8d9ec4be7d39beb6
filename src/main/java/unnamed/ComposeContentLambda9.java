package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.home.products.HomeProductsScreen;

public final class ComposeContentLambda9 implements Function3 {
    public final int variant;
    public final Object captured;

    public ComposeContentLambda9(Object captured, int variant) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object var1, Object var2, Object var3) {
        switch(this.variant) {
            case 0 -> {
                String text = (String)this.captured;
                Composer composer = (Composer)var2;
                int dirty = (Integer)var3;
                if (composer.shouldExecute((dirty & 17) != 16, dirty & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1119482077, dirty, -1, "st.babyli.babylist.design.components.BLAlertDialog.<anonymous>.<anonymous>.<anonymous> (BLAlertDialog.kt:85)");
                    }

                    DesignText.render(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, opg.b(FontWeights.textStyle(ColorTokens2.body), ThemeColors.neutralPalette.muted, 0L, null, null, null, 0L, null, null, 0L, null, null, 16777214), composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default -> {
                HomeProductsScreen.ProductsState state = (HomeProductsScreen.ProductsState)this.captured;
                Composer composer = (Composer)var2;
                int dirty = (Integer)var3;
                if (composer.shouldExecute((dirty & 17) != 16, dirty & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(946162339, dirty, -1, "st.babyli.babylist.feature.home.homeProductsSection.<anonymous> (HomeItemsUi.kt:125)");
                    }

                    long color = SurfaceColors.palette.background;
                    rhd$a backgroundShape = rhd.a;
                    Modifier modifier = yt3.h(td1.d(Modifier.Companion, color, backgroundShape), 0.0F, 12.0F, 1);
                    String sectionTitle = state.sectionTitle;
                    String text = sectionTitle == null ? "" : sectionTitle;
                    opg style = FontWeights.textStyle(ColorTokens2.heading);
                    DesignText.render(text, modifier, ThemeColors.accentPalette.main, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131064);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
