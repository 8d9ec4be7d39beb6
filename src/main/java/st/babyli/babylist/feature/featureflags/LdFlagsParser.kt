/*
 * Reads LaunchDarkly flag values out of JSON object strings. parseLdFlagsJson sends each cached
 * flag through readBoolFlag or readStringFlag. Those two leave non-LaunchDarkly flags untouched.
 * When the JSON holds a value of the right type, they copy that value and the given context into
 * the entry. Cached entries whose flag is null are dropped. parseBooleanFlag reads one boolean
 * from optional JSON and returns null when anything fails.
 */
package st.babyli.babylist.feature.featureflags

import timber.log.Timber

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive

class LdFlagsParser {
    /**
     * Returns null instead of throwing when the key is missing or the value is not a JSON boolean.
     * Failures are passed to Timber.d.
     */
    private fun parseJsonFlagBoolean(
        flag: IFeatureFlag,
        jsonObject: JsonObject,
    ): Boolean? {
        return runCatching {
            val jsonFlag = jsonObject.get(flag.key) ?: throw IllegalArgumentException(
                "JSON doesn't contain field for jsonKey of flag $flag",
            )
            val jsonValue = jsonFlag.let { flagEl ->
                if (flagEl is JsonPrimitive && flagEl.asJsonPrimitive.isBoolean) {
                    flagEl.asBoolean
                } else {
                    throw UnsupportedOperationException("JSON value for flag $flag is not a boolean")
                }
            }
            jsonValue
        }.onFailure {
            Timber.d(it)
        }.getOrNull()
    }

    /**
     * Same contract as parseJsonFlagBoolean, but only JSON strings are accepted, so a number or
     * boolean value yields null.
     */
    private fun parseJsonFlagString(
        flag: IExperiment,
        jsonObject: JsonObject,
    ): String? {
        return runCatching {
            val jsonFlag = jsonObject.get(flag.key) ?: throw IllegalArgumentException(
                "JSON doesn't contain field for jsonKey of flag $flag",
            )
            val jsonValue = jsonFlag.let { flagEl ->
                if (flagEl is JsonPrimitive && flagEl.asJsonPrimitive.isString) {
                    flagEl.asString
                } else {
                    throw UnsupportedOperationException("JSON value for flag $flag is not a string")
                }
            }
            jsonValue
        }.onFailure {
            Timber.d(it)
        }.getOrNull()
    }

    private fun readBoolFlag(
        cachedBoolFlag: CachedFeatureFlagBoolean,
        jsonObject: JsonObject,
        context: FlagContext,
    ): CachedFeatureFlag? {
        // An entry without a flag definition returns null, and parseLdFlagsJson filters it out.
        val flag = cachedBoolFlag.flag ?: return null
        if (!flag.isLDFlag) {
            return cachedBoolFlag
        }

        val value = parseJsonFlagBoolean(flag, jsonObject)
        // A missing or mistyped value keeps the previous entry, including its old context. For
        // example, {"x": "yes"} for a boolean flag x leaves that entry unchanged.
        return value?.let { cachedBoolFlag.copy(ldValue = it, context = context) } ?: cachedBoolFlag
    }

    private fun readStringFlag(
        cachedStringFlag: CachedFeatureFlagString,
        jsonObject: JsonObject,
        context: FlagContext,
    ): CachedFeatureFlag? {
        val flag = cachedStringFlag.flag ?: return null
        if (!flag.isLDFlag) {
            return cachedStringFlag
        }

        val value = parseJsonFlagString(flag, jsonObject)
        return value?.let { cachedStringFlag.copy(ldValue = it, context = context) } ?: cachedStringFlag
    }

    fun parseBooleanFlag(flagsJson: String?, flag: IFeatureFlag): Boolean? {
        return flagsJson?.let {
            // Malformed JSON, or a root that is not an object such as an array, is logged and
            // gives null instead of throwing.
            val jsonObject = runCatching {
                JsonParser.parseString(it).asJsonObject
            }.onFailure {
                Timber.d(it)
            }.getOrNull() ?: return null

            parseJsonFlagBoolean(flag, jsonObject)
        }
    }

    internal fun parseLdFlagsJson(
        currentFlags: List<CachedFeatureFlag>,
        flagsJson: String,
        context: FlagContext,
    ): List<CachedFeatureFlag> {
        // Unlike parseBooleanFlag, this throws on malformed or non-object JSON, so the caller must
        // handle the failure.
        val jsonObject = JsonParser.parseString(flagsJson).asJsonObject

        // The result keeps the order of currentFlags, minus the entries that have no flag.
        val parsed = currentFlags.map { cachedFlag ->
            when (cachedFlag) {
                is CachedFeatureFlagBoolean -> {
                    readBoolFlag(cachedFlag, jsonObject, context)
                }
                is CachedFeatureFlagString -> {
                    readStringFlag(cachedFlag, jsonObject, context)
                }
            }
        }.filterNotNull()

        return parsed
    }
}
