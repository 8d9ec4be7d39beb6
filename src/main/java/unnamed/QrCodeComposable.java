/*
 * Content lambda for the share screen's QR code: it draws the QR image, then a dropdown menu whose
 * offset comes from the measured share button height and a remembered menu size. The remembered
 * size starts at 0 dp and is passed, with the density, to the callback attached through
 * onSizeChanged on the menu's modifier.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.registry.share.ShareRegistryScreen;
import st.babyli.babylist.feature.registry.share.ShareRegistryUiKt;

public final class QrCodeComposable implements Function3 {
    public final ShareRegistryScreen.State.Loaded state;
    public final Density access$density;
    public final MutableState access$measuredShareButtonHeight;

    public QrCodeComposable(ShareRegistryScreen.State.Loaded cVar, Density density, MutableState observableState2) {
        this.state = cVar;
        this.access$density = density;
        this.access$measuredShareButtonHeight = observableState2;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        SelectionHandlesKt selectionHandlesKt2 = (SelectionHandlesKt) o;
        Composer composer2 = (Composer) o1;
        int intValue = (Integer) o2;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1115052784, intValue, -1, "st.babyli.babylist.feature.registry.share.QRCode.<anonymous> (ShareRegistryUi.kt:467)");
        }
        // Only bits 1 to 3 of the incoming flags (mask 14) are passed to QRCodeImage.
        ShareRegistryUiKt.QRCodeImage(selectionHandlesKt2, composer2, intValue & 14);
        Object y = composer2.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // The size state is created on the first composition and reused afterwards.
        if (y == empty) {
            y = FlowBuilders.mutableStateOf(new Dp(0.0F));
            composer2.updateRememberedValue(y);
        }
        MutableState observableState2 = (MutableState) y;
        // Packs the horizontal offset (high 32 bits) and the vertical offset (low 32 bits) of the menu.
        long j = (long) Float.floatToRawIntBits((((Dp) this.access$measuredShareButtonHeight.getValue()).value - ((Dp) observableState2.getValue()).value) / 2.0F) << 32
                | Float.floatToRawIntBits(8.0F) & 4294967295L;
        // The copy carries the packed offset j, whose horizontal part is half of the button height
        // minus the remembered size, so 48 dp and 0 dp give 24, and whose vertical part is always
        // 8.
        DropdownMenuState copy$default = DropdownMenuState.copy$default(this.state.dropdownMenuState, false, null, j, null, 11);
        Density density = this.access$density;
        boolean changed = composer2.changed(density);
        Object y2 = composer2.rememberedValue();
        // The size callback is rebuilt only when the density changes or none was remembered yet.
        if (changed || y2 == empty) {
            y2 = new MenuSizeLambda(density, observableState2, 0);
            composer2.updateRememberedValue(y2);
        }
        Function1 onSizeChanged = (Function1) y2;
        DropdownMenuKt.DropdownMenu(copy$default, ComposerKt.onSizeChanged(Modifier.Companion, onSizeChanged), composer2, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
