/*
 * Converts values into the JsValue model in two ways. fromEntity maps a typed DataEntity tree by
 * its type code. fromObject maps plain Java strings, numbers, booleans, maps and lists. Both
 * recurse into children, so nested entities, lists and maps become nested JsValues. Any kind they
 * cannot handle is reported through IllegalArgumentErrors.throwIllegal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class EntityConverter {
    public static JsValue fromEntity(DataEntity entity) {
        // A null entity yields UNDEFINED, whereas fromObject maps null to NULL.
        if (entity == null) {
            return JsValue.UNDEFINED;
        }
        // Type codes are shifted down by one: type 2 is a string, 3 a number, 4 a boolean and 5 a
        // function call; type 1 and every other code fall to default.
        switch (entity.getType() - 1) {
            default: {
                IllegalArgumentErrors.throwIllegal("Unknown type found. Cannot convert entity");
                return null;
            }
            case 4: {
                // Children are converted recursively in their list order and become the call's
                // arguments under the entity's name.
                List list = entity.getChildren();
                ArrayList<JsValue> arrayList = new ArrayList<JsValue>();
                for (DataEntity child : (List<DataEntity>)list) {
                    arrayList.add(EntityConverter.fromEntity(child));
                }
                String name = entity.getName();
                return new JsFunctionCall(name, arrayList);
            }
            case 3: {
                if (entity.hasBooleanValue()) {
                    return new JsBoolean(entity.getBooleanValue());
                }
                // A missing boolean or number still yields a wrapper, holding null rather than a
                // default value.
                return new JsBoolean(null);
            }
            case 2: {
                if (entity.hasNumberValue()) {
                    return new JsNumber(entity.getNumberValue());
                }
                return new JsNumber(null);
            }
            // Case 1 breaks out of the switch into the string handling below, where a missing
            // string gives EMPTY_STRING.
            case 1: 
        }
        if (entity.hasStringValue()) {
            return new JsString(entity.getStringValue());
        }
        return JsValue.EMPTY_STRING;
    }

    public static JsValue fromObject(Object object) {
        if (object == null) {
            return JsValue.NULL;
        }
        if (object instanceof String) {
            return new JsString((String)object);
        }
        if (object instanceof Double) {
            return new JsNumber((Double)object);
        }
        // Long and Integer are widened to double, so a long beyond 2^53 loses precision.
        if (object instanceof Long) {
            return new JsNumber(((Long)object).doubleValue());
        }
        if (object instanceof Integer) {
            return new JsNumber(((Integer)object).doubleValue());
        }
        if (object instanceof Boolean) {
            return new JsBoolean((Boolean)object);
        }
        if (object instanceof Map) {
            JsObject jsObject = new JsObject();
            // Each value is converted before its key is checked, so an entry with a null key is
            // converted and then dropped; a non-string key is stored under its toString().
            Object object2 = ((Map)object).keySet();
            for (Object object3 : (Iterable)object2) {
                JsValue jsValue = EntityConverter.fromObject(((Map)object).get(object3));
                if (object3 == null) continue;
                object2 = object3;
                if (!(object3 instanceof String)) {
                    object2 = object3.toString();
                }
                jsObject.put((String)object2, jsValue);
            }
            return jsObject;
        }
        if (object instanceof List) {
            JsArray jsArray = new JsArray();
            for (Object object4 : (List)object) {
                JsValue jsValue = EntityConverter.fromObject(object4);
                // Appending at index length() keeps the list's order.
                jsArray.set(jsArray.length(), jsValue);
            }
            return jsArray;
        }
        // Every type not matched above, such as Float, Short or an array, is rejected here.
        IllegalArgumentErrors.throwIllegal("Invalid value type");
        return null;
    }
}
