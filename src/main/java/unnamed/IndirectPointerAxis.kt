/*
 * Inline Int wrapper whose toString prints the full axis name.
 */
package unnamed

import kotlin.jvm.JvmInline

@JvmInline
value class IndirectPointerAxis(val value: Int) {
    override fun toString(): String {
        return "IndirectPointerEventPrimaryDirectionalMotionAxis(value=$value)"
    }
}
