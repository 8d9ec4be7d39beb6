/*
 * Saves the gift tracker's state holder into a Bundle: the welcome flag, the search query, and the
 * sort order and giver filter stored by enum name.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.gifttracker.GiftTrackerPresenter;
import st.babyli.babylist.feature.gifttracker.GiftTrackerScreen;

public final class GiftTrackerStateBundler implements Function2 {
    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg1, Object arg2) {
        SaverScope saverScope = (SaverScope) arg1;
        GiftTrackerPresenter.GiftTrackerStateHolder stateHolder = (GiftTrackerPresenter.GiftTrackerStateHolder)arg2;
        saverScope.getClass();
        stateHolder.getClass();
        BaseBundle bundle0 = new Bundle();
        // The Boolean is unboxed, so a null welcomeBypassed value throws NullPointerException; a
        // null search query is stored as it is.
        bundle0.putBoolean("welcome_bypassed", (Boolean) stateHolder.welcomeBypassed.getValue());
        bundle0.putString("search_query", ((String)stateHolder.searchQuery.getValue()));
        // Enums are stored with name(), so renaming a SortOrder or GiverFilter constant changes
        // the saved string.
        bundle0.putString("sort", ((GiftTrackerScreen.SortOrder)stateHolder.sort.getValue()).name());
        bundle0.putString("filter", ((GiftTrackerScreen.GiverFilter)stateHolder.filter.getValue()).name());
        return bundle0;
    }
}
