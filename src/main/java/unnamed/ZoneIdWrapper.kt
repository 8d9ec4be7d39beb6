/*
 * Wraps a ZoneId as a ZoneBasedTimeZone; kotlinx.serialization encodes it through
 * ZoneIdWrapperSerializer.
 */
package unnamed

import java.time.ZoneId
import kotlinx.serialization.Serializable

@Serializable(with = ZoneIdWrapperSerializer::class)
class ZoneIdWrapper(
    id: ZoneId
) : ZoneBasedTimeZone(id) {
    companion object {}
}
