/*
 * Callbacks for attribute choices with a CatalogAction, for quantity changes and for failed
 * validation.
 */
package st.babyli.babylist.data.catalog;

import st.babyli.babylist.activities.catalog.CatalogAction;

public interface AttributeOnUpdateListener {
    void onAttributeUpdate(String attributeName, ItemAttribute attribute, CatalogAction catalogAction);
    void onQuantityUpdate(Integer quantity);
    void onValidationFailed();
}
