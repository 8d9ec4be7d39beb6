/*
 * Holds integer side constants, shared composable content and two instances that serve as an
 * elapsed-time source and a default-value provider. Elapsed time is the given value multiplied by
 * the context's scale, and each read of defaultValue returns a new empty LinkedHashSet.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

public class SizeTokens : ElapsedTimeSource, DefaultValueProvider {
    public companion object {
        public const val START: Int = 9
        public const val END: Int = 6
        public const val LEFT: Int = 10
        public const val RIGHT: Int = 5
        /**
         * HORIZONTAL equals LEFT or RIGHT bitwise (10 or 5 is 15), and so does START or END (9 or
         * 6).
         */
        public const val HORIZONTAL: Int = 15

        @JvmField
        public val staticContent: ComposableLambda = composableLambdaInstance(1803864920, false, StaticContentBlock())

        @JvmField
        public val instance: SizeTokens = SizeTokens()

        @JvmField
        public val sharedInstance: SizeTokens = SizeTokens()

        /**
         * Joins parts with plus signs: appending a then b to an empty builder gives a+b, with no
         * leading sign.
         */
        @JvmStatic
        public fun appendPart(builder: StringBuilder, value: String) {
            if (builder.length > 0) {
                builder.append('+')
            }
            builder.append(value)
        }
    }

    override fun getElapsedTime(scale: ScaleContext, value: Float): Any {
        return ScaleContexts.scaleOf(scale) * value
    }

    override val defaultValue: Any
        get() = LinkedHashSet<Any?>()
}
