package unnamed

import com.google.gson.reflect.TypeToken

/**
 * Captures List<String> as a Gson type token for generic deserialization.
 */
class StringListTypeToken : TypeToken<List<String>>()
