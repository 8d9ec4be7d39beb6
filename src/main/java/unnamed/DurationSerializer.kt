/*
 * Stores a kotlin.time.Duration as its ISO-8601 text, so 90 minutes becomes PT1H30M, and parses
 * that text back with Duration.parseIsoString.
 */
package unnamed

import kotlin.time.Duration
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DurationSerializer : KSerializer<Duration> {
    /**
     * Declared as a text primitive, so formats encode the value as a plain string.
     */
    override val descriptor: SerialDescriptor = PrimitiveDescriptor("kotlin.time.Duration", PrimitiveKinds.Text)

    override fun deserialize(decoder: Decoder): Duration {
        val rawString = decoder.decodeString()
        // parseIsoString rethrows a parse failure as an IllegalArgumentException that names the input
        return Duration.parseIsoString(rawString)
    }

    override fun serialize(encoder: Encoder, value: Duration) {
        val isoString = value.toIsoString()
        encoder.encodeString(isoString)
    }
}
