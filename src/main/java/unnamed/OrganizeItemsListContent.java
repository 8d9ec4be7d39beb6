/*
 * Composable item lambda for the organize-items list. For each index, RegItem and selected flag it
 * builds a dirty bitmask recording which inputs changed. Unless composition can be skipped, it
 * then renders a SwipeableRow whose content lambda, swipe-action lambda and remembered click
 * callback all read the OrganizeItemsState captured at construction.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function6;

import st.babyli.babylist.feature.registry.organize.items.OrganizeItemsScreen;
import st.babyli.babylist.model.registry.RegItem;
import androidx.compose.runtime.internal.ComposableLambda;

public final class OrganizeItemsListContent implements Function6 {
    public final OrganizeItemsScreen.OrganizeItemsState config;

    public OrganizeItemsListContent(OrganizeItemsScreen.OrganizeItemsState config) {
        this.config = config;
    }

    @Override
    public final Object invoke(Object receiver, Object index, Object item, Object selected,
                               Object composer, Object changed) {
        int index2 = ((Integer) index).intValue();
        RegItem item2 = (RegItem) item;
        boolean selected2 = (Boolean) selected;
        Composer composer2 = (Composer) composer;
        int changed2 = (Integer) changed;
        // A null item throws NullPointerException before any composer work.
        item2.getClass();

        int dirty;
        // A slot is probed only when the caller's changed value has zero in that slot's bits; a
        // nonzero slot is taken as given. The first slot probes lu1.a_5 and records 4 if it
        // changed, 2 if not.
        if ((changed2 & 6) == 0) {
            dirty = (composer2.changedInstance(lu1.a_5) ? 4 : 2) | changed2;
        } else {
            dirty = changed2;
        }
        if ((changed2 & 48) == 0) {
            dirty |= composer2.d(index2) ? 32 : 16;
        }
        if ((changed2 & 384) == 0) {
            dirty |= composer2.changedInstance(item2) ? 256 : 128;
        }
        if ((changed2 & 3072) == 0) {
            dirty |= composer2.b(selected2) ? 2048 : 1024;
        }

        // Work is skipped only when dirty masked with 9363 equals 9362. For example, probes
        // reporting 2, 16, 128 and 1024, plus 8192 already in the caller's value with bit 0 clear,
        // sum to 9362 and skip the row.
        if (composer2.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            // Each rw3.f under a ComposerKt.isTraceInProgress() check is matched by an rw3.e under the same check, so
            // keep them paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1785434428, dirty, -1, "st.babyli.babylist.feature.registry.organize.items.ItemsList.<anonymous> (OrganizeItemsUi.kt:136)");
            }

            OrganizeItemsScreen.OrganizeItemsState config = this.config;
            boolean hasOtherLists = config.hasOtherLists;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(648125101, 0, -1, "st.babyli.babylist.feature.registry.organize.items.getActionWidth (OrganizeItemsUi.kt:174)");
            }
            // Rows get 240 of action width when the item can move to other lists, otherwise 160.
            float actionWidth = hasOtherLists ? 240.0f : 160.0f;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

            // Only the first row bounces, and only when the peek animation is enabled.
            boolean shouldBounce = config.shouldShowPeekAnimation && index2 == 0;
            Integer stableToken = item2.getId();

            ComposableLambda content = ce3.b(
                    -1162640269,
                    new ItemRowContentLambda(config, item2, selected2),
                    composer2);

            ComposableLambda swipeActions = ce3.b(
                    341216882,
                    new ItemRowActionLambda(config, item2),
                    composer2);

            // The callback is rebuilt only when the config instance changed or nothing is
            // remembered yet, so otherwise SwipeableRow receives the same callback object.
            boolean cfgChanged = composer2.changedInstance(config);
            Object rememberedCallback = composer2.rememberedValue();
            if (cfgChanged || rememberedCallback == Composer.Companion.getEmpty()) {
                rememberedCallback = new OrganizeItemsClickLambda(config, 3);
                composer2.updateRememberedValue(rememberedCallback);
            }

            // Besides 0.4f, only dirty's first-slot bits (dirty & 14) go on, merged with a fixed
            // constant.
            SwipeableRowKt.SwipeableRow(
                    actionWidth,
                    shouldBounce,
                    stableToken,
                    content,
                    swipeActions,
                    (Function0) rememberedCallback,
                    0.4f,
                    composer2,
                    (dirty & 14) | 12804096,
                    0);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When nothing changed, the previous output of this group is kept.
            composer2.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
