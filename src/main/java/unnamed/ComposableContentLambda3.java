/*
 * Composable content lambda whose behaviour is chosen by a mode fixed in the constructor: mode 0
 * emits a row title from a stored string, and mode 1 renders the bottom content of a stored
 * ContentFeedItem. invoke receives the Composer and the Integer changed flags, and casts payload
 * back to the type that matches mode.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.feed.items.FeedItemsUiKt;
import st.babyli.babylist.model.feed.ContentFeedItem;

public final class ComposableContentLambda3 implements Function2 {

    /**
     * 0 selects the title branch and any other value selects the feed item branch; only the
     * constructors set it, so it always matches the type held in payload.
     */
    public final int mode;

    public final Object payload;

    public ComposableContentLambda3(String title) {
        this.mode = 0;
        this.payload = title;
    }

    /**
     * The int argument is not stored; it only gives this constructor a signature distinct from the
     * String one.
     */
    public ComposableContentLambda3(ContentFeedItem item, int ignored) {
        this.mode = 1;
        this.payload = item;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        int intFlag;
        switch (mode) {
            case 0: {
                String title = (String) payload;
                Composer composerObj = (Composer) composer;
                int changed = ((Integer) changedFlags).intValue();

                // The second argument is true unless the two low bits of changed equal 2. When q
                // returns false, composerObj.skipToGroupEnd() runs and no title is emitted.
                if (composerObj.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Trace events are emitted only while tracing is active, and the start and end
                    // calls must stay paired around rowTitle.
                    if (ComposerKt.isTraceInProgress()) {
                        intFlag = -1;
                        ComposerKt.traceEventStart(-49304927, changed, intFlag, "st.babyli.babylist.design.components.BLSettingsRow.<anonymous> (BLRow.kt:146)");
                    }

                    // Passes 0 as rowTitle's changed flags, not the received value.
                    BLRowKt.rowTitle(title, composerObj, 0);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composerObj.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            // This branch reads changed but never skips, and always passes updateChangedFlags(1)
            // to contentFeedBottomContent.
            default: {
                ContentFeedItem item = (ContentFeedItem) payload;
                Composer composerObj = (Composer) composer;
                int changed = ((Integer) changedFlags).intValue();

                FeedItemsUiKt.contentFeedBottomContent(
                        item,
                        composerObj,
                        RecomposeScopeImplKt.updateChangedFlags(1)
                );

                return Unit.INSTANCE;
            }
        }
    }
}
