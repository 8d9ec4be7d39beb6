/*
 * Subclass of LightweightCancellationException that forwards its message and rgbaValue unchanged.
 */
package unnamed

class ChipVariant(
    message: String,
    rgbaValue: Int,
) : LightweightCancellationException(message, rgbaValue)
