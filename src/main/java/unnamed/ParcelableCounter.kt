package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/**
 * Compose's snapshot int state (the parcelable one Compose makes on Android) under the name its
 * callers use; read and write it through intValue.
 */
typealias ParcelableCounter = MutableIntState

fun ParcelableCounter(value: Int): ParcelableCounter = mutableIntStateOf(value)
