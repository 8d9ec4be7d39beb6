/*
 * Compose content lambda that renders one text element inside a traced group. It records whether
 * the incoming modifier changed, lets the composer skip the group when nothing relevant changed,
 * and otherwise passes one of two string resources, picked by $hasSubheader, with a colored body
 * style to eog.c.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import retrofit2.http.Body;

public final class BodyTextComposable implements Function4 {
    public final boolean $hasSubheader;

    public BodyTextComposable(boolean hasSubheader) {
        this.$hasSubheader = hasSubheader;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scope, Object modifier, Object composer, Object changed) {
        l83 receiver = (l83) scope;
        Modifier baseModifier = (Modifier) modifier;
        Composer currentComposer = (Composer) composer;
        int flags = (Integer) changed;
        receiver.getClass();
        baseModifier.getClass();
        // Bits 16 and 32 (mask 48) hold the modifier's change state; they are filled in here only
        // when the caller left both clear: 32 for a changed instance, 16 otherwise.
        if ((flags & 48) == 0) {
            flags |= currentComposer.changedInstance(baseModifier) ? 32 : 16;
        }
        // The group is skipped only when the masked bits equal 144 (bit 16 unchanged modifier, bit
        // 128 set, bit 1 clear).
        if (currentComposer.shouldExecute((flags & 145) != 144, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2129280274, flags, -1, "st.babyli.babylist.feature.registry.checklist.celebration.BodyText.<anonymous> (RegistryChecklistCelebrationOverlay.kt:184)");
            }
            Modifier fullWidthModifier = rlf.e(baseModifier, 1.0f);
            String text = kp9.f(this.$hasSubheader ? R.string.body_text_composable_09a8 : R.string.body_text_composable, 0, currentComposer);
            opg style = FontWeights.withColor(ColorTokens.bodyStyle, ThemeColors.neutral.mainTypePrimary);
            eog.c(text, fullWidthModifier, 0L, 0L, null, 0L, new qfg(3), 0L, 0, false, 0, 0, null, style, currentComposer, 0, 0, 130044);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            currentComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
