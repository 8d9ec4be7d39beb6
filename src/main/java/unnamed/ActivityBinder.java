package unnamed;

import st.babyli.babylist.ui.activity.CatalogActivity;

/**
 * The activity component's injection of the catalog activity.
 */
public interface ActivityBinder {
    void injectCatalogActivity(CatalogActivity activity);
}
