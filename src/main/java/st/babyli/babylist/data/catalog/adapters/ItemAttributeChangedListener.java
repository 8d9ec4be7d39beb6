package st.babyli.babylist.data.catalog.adapters;

import st.babyli.babylist.data.catalog.ItemAttribute;

/**
 * Callback for listening to changes in item attributes
 */
public interface ItemAttributeChangedListener {
    /**
     * Called when an item attribute is changed
     * @param key the key for the item attribute that has changed
     * @param attribute the new item attribute
     */
    void onAttributeChanged(String key, ItemAttribute attribute);
}
