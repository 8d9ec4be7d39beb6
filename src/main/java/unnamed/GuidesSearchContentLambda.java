/*
 * Calls the guides-search no-results composable with the captured scope and item, ORing the lowest
 * changed bit into the stored flags through updateChangedFlags. Only the composer, passed as the
 * first invoke argument, is used; the second argument is not read.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.guides.search.GuidesSearchScreen;
import st.babyli.babylist.feature.guides.search.GuidesSearchUiKt;

public final class GuidesSearchContentLambda implements Function2 {
    public final ComposeScope state;
    public final GuidesSearchScreen.OnBackPressed.NoResults item;
    public final int flags;

    public GuidesSearchContentLambda(ComposeScope composeScope, GuidesSearchScreen.OnBackPressed.NoResults noResults, int i) {
        this.state = composeScope;
        this.item = noResults;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        GuidesSearchUiKt.NoResults(this.state, this.item, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
