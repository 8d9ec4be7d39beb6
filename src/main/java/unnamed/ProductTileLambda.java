/*
 * Function3 with two branches chosen by comparisonResult. Value 0 draws a painter icon of size 16
 * inside an AppBarScope and skips when the composer reports nothing to do. Any other value returns
 * an ElapsedTime built from BackgroundModifiers.pack(2), whatever its arguments hold.
 */
package unnamed;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.model.product.ProductTileModel;

public final class ProductTileLambda implements Function3 {
    public final int comparisonResult;

    public ProductTileLambda(int i) {
        this.comparisonResult = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.comparisonResult) {
            case 0:
                AppBarScope appBarScope = (AppBarScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // getClass rejects a null scope with a NullPointerException. In the test below, an
                // int of 16 gives (16 & 17) == 16, so its first argument is false, while 17 makes
                // it true with bit 0 set.
                appBarScope.getClass();
                // The body runs only when composer.shouldExecute returns true. The test takes bit 0 and checks
                // whether the mask 17 equals 16.
                if (!composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Tracing starts only after the skip check, so the early return never leaves an
                // unmatched traceEventStart.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1712413386, intValue, -1, "st.babyli.babylist.feature.menu.child.hostedevents.guests.ComposableSingletons$GuestDetailsUiKt.lambda$-1712413386.<anonymous> (GuestDetailsUi.kt:152)");
                }
                Painter painter = PainterResources_androidKt.painterResource(R.drawable.product_tile_lambda_painter, composer, 0);
                IconKt.Icon(painter, null, SizeModifier.size(Modifier.Companion, 16.0f), 0L, composer, 56, 8);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            default:
                ClockSource clockSource = (ClockSource) obj;
                ((Number) obj2).intValue();
                ProductTileModel productTileModel = (ProductTileModel) obj3;
                // Both getClass calls throw on a null clock source or model, although neither
                // value affects the result.
                clockSource.getClass();
                productTileModel.getClass();
                // The span is the same on every call, so each invoke returns a new ElapsedTime
                // holding an equal value.
                long span = BackgroundModifiers.pack(2);
                return new ElapsedTime(span);
        }
    }
}
