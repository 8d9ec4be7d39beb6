/*
 * Turns dialog options into window manager flags once, at construction. The init block always sets
 * FLAG_WATCH_OUTSIDE_TOUCH and adds flags for the back-press, secure-policy and outside-click
 * options. equals and hashCode cover the same six properties, so equal instances hash alike.
 */
package unnamed

import android.view.WindowManager

class OverlayWindowProperties(
    dismissOnBackPress: Boolean,
    securePolicy: SecureFlagPolicy,
    dismissOnClickOutside: Boolean,
    @Suppress("UNUSED_PARAMETER") defaultsMask: Int,
) {
    /**
     * Uses Inherit and dismissal on outside click, so flags become FLAG_WATCH_OUTSIDE_TOUCH, plus
     * FLAG_NOT_FOCUSABLE when dismissOnBackPress is false.
     */
    constructor(
        dismissOnBackPress: Boolean,
    ) : this(dismissOnBackPress, SecureFlagPolicy.Inherit, true, 0)

    val flags: Int

    val shouldInheritSecurePolicy: Boolean

    val isDismissOnBackPress: Boolean = dismissOnBackPress

    val isDismissOnClickOutside: Boolean = dismissOnClickOutside

    val usePlatformDefaultWidth: Boolean = true

    // Sub-panel window type
    val windowType: Int = 1002

    init {
        // A window with FLAG_NOT_FOCUSABLE gets no key events, such as back. For example,
        // dismissOnBackPress false with SecureOn and outside-click dismissal yields
        // WATCH_OUTSIDE_TOUCH | NOT_FOCUSABLE | SECURE.
        var flags = if (!dismissOnBackPress) {
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        } else {
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        }
        if (securePolicy == SecureFlagPolicy.SecureOn) {
            flags = flags or WindowManager.LayoutParams.FLAG_SECURE
        }
        // Only Inherit sets this to true; SecureOff adds no flag and also leaves it false.
        shouldInheritSecurePolicy = securePolicy == SecureFlagPolicy.Inherit
        // FLAG_LAYOUT_NO_LIMITS is added only when outside clicks do not dismiss.
        this.flags = if (!dismissOnClickOutside) {
            flags or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        } else {
            flags
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OverlayWindowProperties) return false

        if (flags != other.flags) return false
        if (shouldInheritSecurePolicy != other.shouldInheritSecurePolicy) return false
        if (isDismissOnBackPress != other.isDismissOnBackPress) return false
        if (isDismissOnClickOutside != other.isDismissOnClickOutside) return false
        if (usePlatformDefaultWidth != other.usePlatformDefaultWidth) return false
        if (windowType != other.windowType) return false

        return true
    }

    /**
     * Mixes in the same fields that equals checks, with a fixed false between them and windowType
     * added last.
     */
    override fun hashCode(): Int {
        var result = HashCombiner.mix(flags * 31, 31, shouldInheritSecurePolicy)
        result = HashCombiner.mix(result, 31, isDismissOnBackPress)
        result = HashCombiner.mix(result, 31, isDismissOnClickOutside)
        result = HashCombiner.mix(result, 31, usePlatformDefaultWidth)
        result = HashCombiner.mix(result, 31, false)
        return (result + windowType) * 31
    }
}
