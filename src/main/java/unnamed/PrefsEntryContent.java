/*
 * Row content for one shared-preferences entry on a debug screen. It shows a single caption line:
 * the entry's key, then its type's display name in parentheses. The line uses the caption token in
 * the palette's secondary colour.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.menu.child.debug.sharedpreferences.DebugSharedPreferencesScreen;

public final class PrefsEntryContent implements Function3 {
    public final DebugSharedPreferencesScreen.Item.Entry entry;

    public PrefsEntryContent(DebugSharedPreferencesScreen.Item.Entry entry) {
        this.entry = entry;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope rowScope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        rowScope.getClass();
        // Masking with 17 keeps bits 0 and 4. When the result is exactly 16, the composer may skip
        // to the group end instead of drawing the text again.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1851124289, intValue, -1, "st.babyli.babylist.feature.menu.child.debug.sharedpreferences.PrefsContent.<anonymous>.<anonymous> (DebugSharedPreferencesUi.kt:77)");
            }
            DebugSharedPreferencesScreen.Item.Entry entry = this.entry;
            // Example: an entry with key theme whose type displays as Boolean produces the text
            // theme (Boolean).
            Text.text(entry.key + " (" + entry.type.displayName() + ")", null, 0L, 0L, null, 0L, null, 0L, 2, false, 10, 0, null, FontWeights.withColor(ColorTokens2.caption, ThemeColors.PrimaryPalette.secondary), composer, 0, 24960, 110590);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
