/*
 * Teaches Gson to store an IExperiment as just its key and to turn a key back into the matching
 * experiment object held by the feature-flags helper.
 */
package st.babyli.babylist.database.converter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import st.babyli.babylist.feature.featureflags.IExperiment
import st.babyli.babylist.feature.featureflags.IFeatureFlagsHelper

class ExperimentAdapter(private val featureFlagsHelper: IFeatureFlagsHelper) : TypeAdapter<IExperiment>() {
    /**
     * A null writer writes nothing.
     */
    override fun write(writer: JsonWriter?, value: IExperiment) {
        writer?.run {
            beginObject()
            name("key").value(value.key)
            endObject()
        }
    }

    override fun read(reader: JsonReader?): IExperiment? {
        return if (reader != null) {
            val featureFlagKey = reader.getFeatureFlagKey()
            // First entry of allStringFlags whose key equals the stored one; null if none matches
            // or the reader is null.
            featureFlagsHelper.allStringFlags.find { it.key == featureFlagKey }
        } else null
    }
}
