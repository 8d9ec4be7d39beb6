/*
 * Wraps a JSONObject, substituting a new empty one for null so json is never null.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonHolder {
    public final JSONObject json;

    public JsonHolder(JSONObject jSONObject) {
        if (jSONObject != null) {
            this.json = jSONObject;
        } else {
            this.json = new JSONObject();
        }
    }
}
