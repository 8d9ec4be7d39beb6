package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Base class for JSON encoding and decoding with a configuration and a serializers module.
 */
abstract class JsonFormat(val configuration: JsonConfiguration, val serializersModule: BaseModule) {

    /**
     * Default implementation of [JsonFormat].
     */
    class DefaultFormat(configuration: JsonConfiguration, serializersModule: BaseModule) :
        JsonFormat(configuration, serializersModule)

    companion object {
        /**
         * Default instance of [JsonFormat].
         */
        val Default = DefaultFormat(
            JsonConfiguration(false, false, false, true, "    ", "type", true, DiscriminatorMode.POLYMORPHIC),
            SerializersModules.empty
        )
    }

    val contextualStore = ConcurrentMapHolder()

    /**
     * Deserializes the given [string] using the given [serializer].
     */
    fun <T> decodeFromString(string: String, serializer: KSerializer<T>): T {
        val lexer = StringJsonLexer(string)
        // Decoding starts in OBJ mode, directly over the lexer.
        val input = StreamingJsonDecoder(this, WriteMode.OBJ, lexer, serializer.descriptor, null)
        val result = input.decodeSerializableValue(serializer)
        // 10 marks the end of the input.
        if (lexer.consumeNextToken().toInt() != 10) {
            // Trailing input after a complete value is rejected. For example, "{}x" fails here,
            // and the message shows the last character consumed.
            lexer.fail("Expected EOF after parsing, but had ${lexer.source[lexer.currentPosition - 1]} instead")
        }
        return result
    }

    /**
     * Serializes the [value] into an equivalent JSON tree using the given [serializer].
     */
    fun <T> encodeToJsonElement(value: T, serializer: ValueSerializer<T>): JsonElement {
        // The encoder's callback must assign result during encodeValue; if it never does, reading
        // it throws UninitializedPropertyAccessException.
        lateinit var result: JsonElement
        TreeJsonEncoder(this) { result = it }.encodeValue(value, serializer)
        return result
    }

    /**
     * Serializes the [value] into an equivalent JSON string using the given [serializer].
     */
    fun <T> encodeToString(serializer: KSerializer<T>, value: T): String {
        val builder = TextBuilder()
        val pool = CharArrayPool.shared
        var chars: CharArray?
        // Reuse a pooled buffer when one is available.
        synchronized(pool) {
            val arrays = pool.arrays
            val empty = arrays.isEmpty()
            chars = null
            // The last array is taken, and charsTotal drops by its size so the total counts only
            // arrays still held by the pool.
            val taken = if (empty) null else arrays.removeLast()
            if (taken != null) {
                pool.charsTotal -= taken.size
                chars = taken
            }
        }
        // When the pool is empty, a fresh 128-char array is used.
        builder.array = chars ?: CharArray(128)
        try {
            val mode = WriteMode.OBJ
            // One slot per WriteMode entry, all empty at the start of each encode.
            val encoders = arrayOfNulls<JsonEncoderBase>(WriteMode.entries.size)
            val output = BaseChannel(builder)
            JsonWriter(output, this, mode, encoders).encodeValue(value, serializer)
            // The string is built before the finally block recycles the builder.
            return builder.toString()
        } finally {
            // Recycling runs even when encoding throws.
            builder.recycle()
        }
    }

    fun <T> decodeElement(deserializer: ValueDeserializer<out T>, element: JsonElement): T {
        // JsonLiteral and JsonNull both go to the primitive decoder; any other JsonElement subtype
        // throws NoWhenBranchMatchedException.
        val input = when (element) {
            is JsonObject -> JsonObjectDecoder(this, element) as JsonDecoderBase
            is JsonArray -> JsonArrayDecoder(this, element)
            is JsonLiteral, JsonNull -> PrimitiveJsonDecoder(this, element as JsonPrimitive, null)
            else -> throw NoWhenBranchMatchedException()
        }
        return input.decodeSerializableValue(deserializer)
    }
}
