/*
 * Returns a shallow clone of an attribute map without its "Color" and "Style" entries; the input
 * map is left unchanged.
 */
package st.babyli.babylist.data.catalog;

import java.util.HashMap;
import java.util.List;

public class AttributeFilter {

    public static HashMap<String,List<ItemAttribute>> filteredAttributes(HashMap<String,List<ItemAttribute>> attributes) {
        HashMap<String, List<ItemAttribute>> filteredAttributes = (HashMap<String, List<ItemAttribute>>) attributes.clone();
        filteredAttributes.remove("Color");
        filteredAttributes.remove("Style");
        return filteredAttributes;
    }
}
