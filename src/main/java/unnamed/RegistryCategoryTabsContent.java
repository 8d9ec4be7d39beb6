/*
 * Loops over the screen params' category list and, for each entry, emits one clickable,
 * start-aligned, padded text whose style and colour mark whether its index equals selectedIndex.
 * Each tab's click handler is a CategoryTabClickHandler cached in the Composer's remembered slot
 * and rebuilt only when state, index or category changes.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.main.RegistryScreen;
import st.babyli.babylist.model.registry.RegistryCategory;

/**
 * Content lambda of RegistryCategoryTabHeader: draws one clickable text tab per registry category.
 */
public final class RegistryCategoryTabsContent implements Function2 {
    public final RegistryScreen.RegistryScreenParams state;

    public RegistryCategoryTabsContent(RegistryScreen.RegistryScreenParams registryScreenParams) {
        this.state = registryScreenParams;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The body is skipped only when shouldExecute refuses; its first argument is false when
        // the low two flag bits are exactly 2, as in 2 or 6.
        if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(376286919, intValue, -1, "st.babyli.babylist.feature.registry.main.RegistryCategoryTabHeader.<anonymous>.<anonymous>.<anonymous> (RegistryCategoryTab.kt:64)");
            }
            RegistryScreen.RegistryScreenParams state = this.state;
            List<RegistryCategory> categories = state.categories;
            int size = ((Collection) categories).size();
            for (int i = 0; i < size; i++) {
                RegistryCategory category = categories.get(i);
                // A selectedIndex outside 0..size-1, such as -1, leaves every tab unselected.
                boolean selected = i == state.selectedIndex;
                String title = category.getTitle();
                // The non-short-circuit | runs all three changed checks on each pass, so the
                // Composer sees the same sequence of comparisons in every recomposition.
                boolean changed = composer.changed(state) | composer.changed(i) | composer.changedInstance(category);
                Object onClick = composer.rememberedValue();
                // The Empty sentinel marks a slot that was never written, so the first composition
                // always creates a handler; later passes reuse it unless an input changed.
                if (changed || onClick == Composer.Companion.getEmpty()) {
                    onClick = new CategoryTabClickHandler(state, i, category);
                    composer.updateRememberedValue(onClick);
                }
                Function0 function = (Function0) onClick;
                Modifier modifier = PaddingKt.padding(ClickableModifiers.clickable(Modifier.Companion, false, null, function, 15)
                        .then(new AlignElement(Alignment.Companion.getStart())), 8.0F, 14.0F);
                // Selected tabs use a variant derived from the same label style, with the accent
                // primary colour; others use the plain label style and the neutral secondary text
                // colour.
                TextStyle textStyle = selected ? TextStyleVariants.selected(TabTextStyles.label) : TabTextStyles.label;
                long color;
                if (selected) {
                    AccentColors.Companion.getClass();
                    color = AccentPalette.primary;
                } else {
                    color = NeutralColors.DEFAULT.textSecondary;
                }
                Text.stringText(title, modifier, color, 0L, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 130040);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
