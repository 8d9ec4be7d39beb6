/*
 * JSON object node backed by an ordered tree map from keys to elements. putElement stores the JSON
 * null element in place of a null value. deepCopy rebuilds a new map by deep-copying each value,
 * and equality and hashing delegate to the map.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

public final class JsonObjectElement extends JsonElement2 {
    public final OrderedTreeMap<String, JsonElement2> map;

    public JsonObjectElement() {
        Comparator comparator = OrderedTreeMap.NATURAL_ORDER;
        this.map = new OrderedTreeMap<>(false);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof JsonObjectElement) && ((JsonObjectElement) obj).map.equals(this.map));
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    // A missing value is stored as the JSON null element
    public final void putElement(String key, JsonElement2 value) {
        if (value == null) {
            value = JsonNullElement.INSTANCE;
        }
        this.map.put(key, value);
    }

    @Override
    public final JsonObjectElement deepCopy() {
        JsonObjectElement copy = new JsonObjectElement();
        for (Map.Entry entry : this.map.entrySet()) {
            // Entries are re-added in the map's iteration order through putElement, with each
            // value deep-copied first.
            copy.putElement((String) entry.getKey(), ((JsonElement2) entry.getValue()).deepCopy());
        }
        return copy;
    }

    public final JsonElement2 getElement(String key) {
        return this.map.get(key);
    }
}
