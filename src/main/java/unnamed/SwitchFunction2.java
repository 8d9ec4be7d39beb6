/*
 * Function2 holding four unrelated behaviours selected by kind. Kind 0 is a composable body that
 * draws a close button of size 20 when allowed to run. Kind 1 matches a deep-link path against the
 * segments settings and shipping. Kind 2 maps a feed item model to its item's id. Any other kind
 * saves a list scroll position as a two-element list.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.feed.items.FeedItemsScreen;
import retrofit2.http.Path;

public final class SwitchFunction2
        implements Function2 {
    public final int kind;

    public SwitchFunction2(int paramInt) {
        this.kind = paramInt;
    }

    @Override
    public final Object invoke(Object paramObject1, Object paramObject2) {
        switch (this.kind) {
            // Default branch: stores the first visible index and then the offset, for example [5,
            // 120]; anything that restores the state must read them in that order.
            default:
                StateSaverScope saverScope = (StateSaverScope) paramObject1;
                Integer[] integers = new Integer[2];
                ListScrollState scrollState = (ListScrollState) paramObject2;
                integers[0] = scrollState.firstVisibleIndex();
                integers[1] = scrollState.firstVisibleOffset();
                return ListBuilders.listOf(integers);
            case 2:
                ((Integer) paramObject1).getClass();
                FeedItemsScreen.ItemModel itemModel =
                        (FeedItemsScreen.ItemModel) paramObject2;
                itemModel.getClass();
                // The integer argument is only null-checked through getClass, so the id depends on
                // the model alone.
                return itemModel.getItem().getId();
            case 1:
            {
                DeepLinkContext context = (DeepLinkContext) paramObject1;
                String path = (String) paramObject2;
                context.getClass();
                path.getClass();
                context.resolver.getClass();
                // The segments are given in order, settings then shipping, with the same true flag
                // used by the single-segment health matcher.
                return DeepLinkMatcher.matches(path, true,
                        ListBuilders.listOf(new String[]{"settings", "shipping"}));
            }
            case 0:
                Composer localComposer = (Composer) paramObject1;
                int j = ((Integer) paramObject2).intValue();
                // The body runs unless bits 0 and 1 of j read exactly 2; for j equal to 2 the
                // composer may skip to the group end.
                if (localComposer.shouldExecute((j & 0x3) != 2, j & 0x1)) {
                    if (ComposerKt.isTraceInProgress())
                        ComposerKt.traceEventStart(1588748995, j, -1, "st.babyli.babylist.feature.registry.externalitemnudge.ComposableSingletons$ExternalItemAddNudgeUiKt.lambda$1588748995.<anonymous> (ExternalItemAddNudgeUi.kt:56)");
                    Modifier localModifier3 = SizeModifier.size(Modifier.Companion, 20.0F);
                    // Close receives only the 20-size modifier; the other arguments are zeros and
                    // null.
                    BlButton.INSTANCE.Close(localModifier3, 0L,
                            null, localComposer,
                            0, 6);
                    if (ComposerKt.isTraceInProgress())
                        ComposerKt.traceEventEnd();
                } else {
                    localComposer.skipToGroupEnd();
                }
        }
        // Only kind 0 reaches this return; the other branches return their own values earlier.
        return Unit.INSTANCE;
    }
}
