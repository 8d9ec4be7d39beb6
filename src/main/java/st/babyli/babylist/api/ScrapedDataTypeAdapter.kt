package st.babyli.babylist.api

import com.google.gson.TypeAdapter
import unnamed.en9
import unnamed.hm9
import unnamed.nm9

/**
 * Each map entry is stored as a record with "key" and "value" fields.
 */
class ScrapedDataTypeAdapter : TypeAdapter<Map<String, String>?>() {
    override fun read(`in`: hm9): Map<String, String>? {
        if (`in`.E0() == nm9.NULL) {
            `in`.Y()
            return null
        }
        val pairs = mutableMapOf<String, String>()
        `in`.e()
        while (`in`.N()) {
            // Elements that are not BEGIN_OBJECT are not stored.
            if (`in`.E0() == nm9.BEGIN_OBJECT) {
                `in`.i()
                var key: String? = null
                var value: String? = null
                while (`in`.N()) {
                    when (`in`.W()) {
                        "key" -> if (`in`.E0() == nm9.STRING) {
                            key = `in`.o0()
                        } else {
                            `in`.Z0()
                        }

                        "value" -> if (`in`.E0() == nm9.STRING) {
                            value = `in`.o0()
                        } else {
                            `in`.Z0()
                        }

                        else -> `in`.Z0()
                    }
                }
                `in`.x()
                // Entries lacking a STRING key or value are dropped; a repeated key keeps its last
                // value.
                if (key != null && value != null) {
                    pairs[key] = value
                }
            } else {
                `in`.Z0()
            }
        }
        `in`.w()

        // An empty result becomes null, so an empty map that is written reads back as null.
        return pairs.toMap()
            .takeUnless { it.isEmpty() }
    }

    override fun write(out: en9, value: Map<String, String>?) {
        if (value == null) {
            out.H()
            return
        }
        out.i()
        for ((key, value1) in value) {
            out.j()
            out.z("key")
            out.W(key)
            out.z("value")
            out.W(value1)
            out.x()
        }
        out.w()
    }
}
