/*
 * Compose lambda with two bodies picked by variant: the no-argument constructor gives variant 1,
 * which draws a close icon sized 20 and tinted with the palette's icon color, and the int
 * constructor gives variant 0, which renders the promo-codes label with a packed constant 1.
 * Variant 1 asks the composer whether to run and skips the group otherwise, with trace events
 * around the body only while tracing is on; variant 0 always calls through.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.shop.cart.CartBottomBarKt;

public final class CartLambda implements Function2 {
    public final int variant;

    public CartLambda() {
        this.variant = 1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        boolean z = true;
        switch (variant) {
            case 0: {
                Composer lw = (Composer) obj;
                ((Integer) obj2).getClass();
                CartBottomBarKt.ApplyPromoCodesLabel(ChangeFlags.packBits(1), lw);
                return Unit.INSTANCE;
            }
            default: {
                Composer lw = (Composer) obj;
                int i = (Integer) obj2;
                // The first argument is false only when the low two bits of the mask are 2, e.g. 6
                // & 3 = 2, which lets the composer skip; any other pattern, such as 1, passes true
                // and the body runs.
                if (lw.shouldExecute(((i & 3) == 2) ? false : z, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1891875753, i, -1, "st.babyli.babylist.feature.additemshome.ComposableSingletons$AddItemsHomeUiKt.lambda$-1891875753.<anonymous> (AddItemsHomeUi.kt:152)");
                    }
                    long tint = AppPalette.icon.color;
                    Modifier modifier = SizeModifier.size(Modifier.Companion, 20.0f);
                    BLIcons.instance.Close(modifier, tint, null, lw, 0, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    lw.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public CartLambda(int unused) {
        this.variant = 0;
    }
}
