/*
 * Returns a value read through wfj.b, and converts a packed color long into a six-digit uppercase
 * hex string.
 */
package unnamed

import java.util.Locale

class FlagReaderAndColorToHex : cri {
    override fun zza(): Any? {
        val list = kri.a
        return wfj.b.get().zzb()
    }

    companion object {
        fun toHexString(l: Long): String {
            // Each component is scaled by 255 and truncated, so 0.5 gives 127, written as 7F.
            val red = (z63.h(l) * 255.0f).toInt()
            val green = (z63.g(l) * 255.0f).toInt()
            val blue = (z63.e(l) * 255.0f).toInt()
            z63.d(l)
            return String.format(
                Locale.ROOT,
                "%02X%02X%02X",
                red,
                green,
                blue,
            )
        }
    }
}
