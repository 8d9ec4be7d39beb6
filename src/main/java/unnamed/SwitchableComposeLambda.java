/*
 * A three-argument Compose lambda with two behaviours chosen by kind. Kind 0 is a modifier
 * transform: it takes a Modifier receiver and returns it made clickable, enabled by the captured
 * SelectorStyle and given a DensityLambda over the captured Density. Any other kind draws the sort
 * selector button of the catalog product list filter bar, styled by whether sort is selected, and
 * remembers its click handler across recompositions. payload and extra must match the kind, or the
 * casts throw ClassCastException.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.shop.productlist.CatalogProductListFilterBarState;

public final class SwitchableComposeLambda implements Function3<Object, Object, Object, Object> {
    public final int kind;
    public final Object payload;
    public final Object extra;

    public SwitchableComposeLambda(int kind, Object payload, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (kind) {
            case 0: {
                SelectorStyle style = (SelectorStyle) payload;
                Density density = (Density) extra;
                Modifier receiver = (Modifier) first;
                Composer composer = (Composer) second;
                // The raw flags from the third argument are adjusted by the helper, together with
                // the receiver and composer, before tracing and clickable use them.
                int changedBits = ComposeRuntimeHelper.updateChangedFlags(((Integer) third), receiver, composer, -290127281);

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-290127281, changedBits, -1, "st.babyli.babylist.design.components.BLSelectorButton.<anonymous> (BLSelectorButton.kt:118)");
                }

                // Masking with 14 keeps bits 1 to 3, the three bits that describe the first
                // parameter, so clickable learns only whether receiver changed.
                Modifier result = ClickableModifier.clickable(
                        receiver,
                        style.isEnabled(),
                        new DensityLambda(density),
                        composer,
                        changedBits & 14
                );

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // No start call for this group is written in this branch. Keep the end call paired
                // with whichever start precedes it.
                composer.endReplaceableGroup();
                return result;
            }
            default: {
                ValueProvider receiver = (ValueProvider) first;
                Composer composer = (Composer) second;
                int changedBits = ((Integer) third).intValue();
                CatalogProductListFilterBarState state = (CatalogProductListFilterBarState) payload;
                Function1 callback = (Function1) extra;

                // Mask 17 checks bits 0 and 4. With changedBits 16, the first argument is false
                // and bit 0 is clear, so the composer may skip the button.
                if (!composer.shouldExecute((changedBits & 17) != 16, changedBits & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1376808287, changedBits, -1, "st.babyli.babylist.feature.shop.productlist.CatalogProductListFilterBar.<anonymous>.<anonymous>.<anonymous> (CatalogProductListFilterBar.kt:42)");
                }
                String label = StringResources_androidKt.stringResource(R.string.sort_title, composer, 0);
                // Reuse the remembered click handler unless the callback changed.
                boolean changed = composer.changed(callback);
                Object onClick = composer.rememberedValue();
                // getEmpty marks a slot that was never filled, so the first composition builds a
                // SelectCallback even when callback is reported unchanged.
                if (changed || onClick == Composer.Companion.getEmpty()) {
                    onClick = new SelectCallback(callback, 1);
                    composer.updateRememberedValue(onClick);
                }
                // Sort selection maps to the Selected or Unselected style. The trailing int
                // arguments are passed to BLSelectorButton as they are.
                BLSelectorButtonKt.BLSelectorButton(
                        null,
                        label,
                        SizeStyle.PlpSize.INSTANCE,
                        state.sortIsSelected ? SelectorStyle.Selected.INSTANCE : SelectorStyle.Unselected.INSTANCE,
                        false,
                        0,
                        null,
                        null,
                        (Function0) onClick,
                        composer,
                        196608,
                        977
                );
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
