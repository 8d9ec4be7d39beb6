package unnamed;

import st.babyli.babylist.ui.activity.CatalogActivity;

/**
 * Receives the CatalogActivity that gets bound.
 */
public interface ActivityBinder {
    void bindActivity(CatalogActivity activity);
}
