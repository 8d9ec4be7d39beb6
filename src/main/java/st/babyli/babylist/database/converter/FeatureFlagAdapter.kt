/*
 * Gson adapter that writes an IFeatureFlag as an object holding only its key and, when reading,
 * resolves that key against the helper's boolean flags.
 */
package st.babyli.babylist.database.converter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import st.babyli.babylist.feature.featureflags.IFeatureFlag
import st.babyli.babylist.feature.featureflags.IFeatureFlagsHelper

class FeatureFlagAdapter(private val featureFlagsHelper: IFeatureFlagsHelper) : TypeAdapter<IFeatureFlag>() {
    override fun write(writer: JsonWriter?, value: IFeatureFlag) {
        writer?.run {
            beginObject()
            // Only the key is written, so any other state of the flag comes from the helper at
            // read time.
            name("key").value(value.key)
            endObject()
        }
    }

    override fun read(reader: JsonReader?): IFeatureFlag? {
        return if (reader != null) {
            val featureFlagKey = reader.getFeatureFlagKey()
            val allBooleanFlags = featureFlagsHelper.allBooleanFlags
            // Returns null when no entry of allBooleanFlags has the stored key.
            allBooleanFlags.find { it.key == featureFlagKey }
        } else null
    }
}
