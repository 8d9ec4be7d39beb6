package unnamed;

import st.babyli.babylist.feature.unifiedsearch.UnifiedSearchActivity;

public interface UnifiedSearchActivityInjector {
    /**
     * The activity component's injection of the unified search activity.
     */
    void injectUnifiedSearchActivity(UnifiedSearchActivity activity);
}
