/*
 * Recomposition callback that redraws the captured feed items content each time Compose invokes it
 * with a composer.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.feed.items.FeedItemsScreen;
import st.babyli.babylist.feature.feed.items.FeedItemsUiKt;

public final class FeedItemsDelegate implements Function2 {
    public final FeedItemsScreen.State.Content component;

    public FeedItemsDelegate(FeedItemsScreen.State.Content content, int i) {
        this.component = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed value is always updateChangedFlags(1), and the Integer argument is only
        // null-checked.
        FeedItemsUiKt.render(this.component, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
