/*
 * Computes a Float dimension from a Context; as a fun interface, a lambda can implement it.
 */
package unnamed

import android.content.Context

fun interface DimensionProvider {
    fun getDimension(context: Context): Float
}
