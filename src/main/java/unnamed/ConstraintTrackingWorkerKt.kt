package unnamed

import android.util.Log
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

/**
 * Tag for the debug line logged for every constraint state received while waiting.
 */
private val TAG = kea.f("ConstraintTrkngWrkr")

/**
 * Follows the constraint states tracked for [spec] and returns the code of the first [j44.b] state.
 */
suspend fun ayh.awaitConstraintStateCode(spec: zzh): Int =
    b(spec)
        .onEach { Log.d(TAG, "Constraints changed for $spec") }
        .filterIsInstance<j44.b>()
        .first()
        .a
