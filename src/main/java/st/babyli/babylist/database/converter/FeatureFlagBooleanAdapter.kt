/*
 * Gson adapter that stores a boolean feature flag as a JSON object holding only its key, and on
 * reading resolves that key back to one of the flag instances the injected helper lists.
 */
package st.babyli.babylist.database.converter

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import com.google.gson.TypeAdapter

import st.babyli.babylist.feature.featureflags.FeatureFlagPrivate
import st.babyli.babylist.feature.featureflags.IFeatureFlagBoolean
import st.babyli.babylist.feature.featureflags.IFeatureFlagsHelper

@FeatureFlagPrivate
class FeatureFlagBooleanAdapter(
    private val featureFlagsHelper: IFeatureFlagsHelper,
) : TypeAdapter<IFeatureFlagBoolean>() {

    override fun read(reader: JsonReader?): IFeatureFlagBoolean? = reader?.run {
        val key = getFeatureFlagKey()
        // An unknown key yields null rather than a new flag.
        val flag = featureFlagsHelper.allBooleanFlags.find { it.key == key }

        return@run flag
    }

    override fun write(writer: JsonWriter?, value: IFeatureFlagBoolean) {
        writer?.run {
            beginObject()
            name("key").value(value.key)
            endObject()
        }
    }
}
