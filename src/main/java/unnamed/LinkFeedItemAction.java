/*
 * Function2 that renders a link feed tile for the stored item, wired to the stored click callback,
 * with the composer it receives, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.feed.items.FeedItemsUiKt;
import st.babyli.babylist.model.feed.LinkFeedItem;

public final class LinkFeedItemAction implements Function2 {
    public final LinkFeedItem item;
    public final Function0 onClick;

    public LinkFeedItemAction(LinkFeedItem item, Function0 onClick, int arg0) {
        this.item = item;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only checked for null. The tile always gets the fixed RecomposeScopeImplKt.updateChangedFlags(1)
        // value.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // item and onClick go through exactly as the constructor received them; neither is checked
        // here.
        FeedItemsUiKt.linkFeedTile(this.item, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
