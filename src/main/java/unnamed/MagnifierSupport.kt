package unnamed

import android.os.Build

/**
 * Holds a lambda rather than a value, so the position is computed only when read.
 */
internal val magnifierPositionFlag = AccessibilityKey<() -> prb>("MagnifierPositionInRoot")

/**
 * Whether the platform magnifier is available. This is only available from SDK 28.
 */
public fun isMagnifierSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
