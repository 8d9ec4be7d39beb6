/*
 * Passes a serial name and two element descriptors to PairSerializerBase.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class SerialPairDescriptor(
    serialName: String,
    s: SerialDescriptor,
    t: SerialDescriptor,
) : PairSerializerBase(serialName, s, t)
