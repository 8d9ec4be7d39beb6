/*
 * A composed-modifier factory that turns the incoming modifier into a clickable one, using the
 * stored interaction source and click callback.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class AccordionItemContent implements Function3 {
    public final Function0 onClick;

    public final InteractionSource interactionSource;

    public AccordionItemContent(InteractionSource interactionSource, Function0 onClick) {
        this.interactionSource = interactionSource;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Modifier modifier = (Modifier) o;
        Composer composer = (Composer) o1;
        // The same key is used for tracing below; the composer state opened around this call is
        // closed by endReplaceableGroup before returning.
        int changed = ComposedModifiers.startComposed((Integer) o2, modifier, composer, -1008166582);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1008166582, changed, -1, "st.babyli.babylist.design.components.BLAccordionItem.<anonymous> (BLAccordion.kt:93)");
        }
        // Masking with 0xe keeps bits 1–3 of the changed flags, which describe the modifier
        // argument; the fixed bits 0x6000 are then ORed in for the call below.
        int flags = changed & 0xe | 0x6000;
        // The indication argument is null, so only the interaction source and the callback shape
        // the click behaviour.
        Modifier clickable = ClickModifiers.clickable(modifier, 0.0F, this.interactionSource, null, 0L, null, this.onClick, composer, flags, 119);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the group before the result is returned; without it the composer's groups would
        // be left unbalanced.
        composer.endReplaceableGroup();
        return clickable;
    }
}
