/*
 * Converts between a JSON array of {"key": ..., "value": ...} objects and a string map. Reading
 * skips malformed entries, and a result with no entries becomes null. Writing emits one object per
 * map entry, in the map's iteration order.
 */
package st.babyli.babylist.api

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class ScrapedDataTypeAdapter : TypeAdapter<Map<String, String>?>() {
    override fun read(`in`: JsonReader): Map<String, String>? {
        if (`in`.peek() == JsonToken.NULL) {
            `in`.nextNull()
            return null
        }
        val pairs = mutableMapOf<String, String>()
        `in`.beginArray()
        while (`in`.hasNext()) {
            // Elements that are not objects are skipped, so [1, {"key":"a","value":"b"}] reads as
            // {a=b}.
            if (`in`.peek() == JsonToken.BEGIN_OBJECT) {
                `in`.beginObject()
                var key: String? = null
                var value: String? = null
                while (`in`.hasNext()) {
                    when (`in`.nextName()) {
                        "key" -> if (`in`.peek() == JsonToken.STRING) {
                            key = `in`.nextString()
                        } else {
                            `in`.skipValue()
                        }

                        "value" -> if (`in`.peek() == JsonToken.STRING) {
                            value = `in`.nextString()
                        } else {
                            `in`.skipValue()
                        }

                        else -> `in`.skipValue()
                    }
                }
                `in`.endObject()
                // An entry missing either string is dropped, and a repeated key keeps the later
                // value.
                if (key != null && value != null) {
                    pairs[key] = value
                }
            } else {
                `in`.skipValue()
            }
        }
        `in`.endArray()

        // An input such as [] or [{"key":"a"}] reads as null, so writing that value back emits
        // null rather than an empty array.
        return pairs.toMap()
            .takeUnless { it.isEmpty() }
    }

    override fun write(out: JsonWriter, value: Map<String, String>?) {
        if (value == null) {
            out.nullValue()
            return
        }
        out.beginArray()
        for ((key, value1) in value) {
            out.beginObject()
            out.name("key")
            out.value(key)
            out.name("value")
            out.value(value1)
            out.endObject()
        }
        out.endArray()
    }
}
