/*
 * Wraps one untyped target: the byte, float and text-unit writers cast it to Parcel, while
 * isPrimaryRole casts it to RoleResolver. The secondary constructor leaves it null and the other
 * stores a RoleResolver, so each method works only when the field holds the type it casts to; any
 * other value makes the cast throw.
 */
package unnamed

import android.os.Parcel
import st.babyli.babylist.model.registry.Role

class FeatureFlags3 {
    var parcel: Any? = null

    constructor(roleResolver: RoleResolver) {
        this.parcel = roleResolver
    }

    constructor()

    fun writeByte(value: Byte) {
        (parcel as Parcel).writeByte(value)
    }

    fun writeFloat(f: Float) {
        (parcel as Parcel).writeFloat(f)
    }

    fun writeTextUnit(textUnit: Long) {
        // Write a byte for the type bits, then the value unless the type bits are zero
        val type = ColorUtils.typeBits(textUnit)
        // Type 0 maps to byte 0, 4294967296 (1 shl 32) to 1 and 8589934592 (2 shl 32) to 2; any
        // other type is also written as 0.
        writeByte(
            when {
                UnitTypes.isEqual(type, 0L) -> 0
                UnitTypes.isEqual(type, 4294967296L) -> 1
                UnitTypes.isEqual(type, 8589934592L) -> 2
                else -> 0
            }.toByte()
        )

        if (!UnitTypes.isEqual(ColorUtils.typeBits(textUnit), 0L)) {
            writeFloat(ColorUtils.value(textUnit))
        }
    }

    /**
     * True only when the resolver returns Role.Parent; every other role gives false.
     */
    fun isPrimaryRole(): Boolean {
        return when ((parcel as RoleResolver).resolveRole()) {
            Role.Parent -> true
            else -> false
        }
    }
}
