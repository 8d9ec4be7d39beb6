/*
 * Holds transition implementations and small static helpers for fragment shared-element
 * transitions. The helpers work only on the maps and view lists that callers pass in, and every
 * field is read-only.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment

object SharedElementUtils {
    @JvmField
    val platformImpl: FrameworkTransitionImpl = FrameworkTransitionImpl()

    // Null when the support implementation cannot be instantiated.
    @JvmField
    val supportImpl: TransitionImpl? = try {
        // Any exception thrown during this reflective construction is caught, so loading the
        // object still succeeds.
        SupportTransitionImpl::class.java.getDeclaredConstructor().newInstance() as TransitionImpl
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun collectSharedElements(
        fragment: Fragment,
        caller: Fragment,
        callerCallbackSet: Boolean,
        sharedElements: ArrayBackedMap<String, View>,
    ) {
        // When callerCallbackSet is true the caller's callback is used; otherwise the fragment's
        // own callback is used.
        val handler = if (callerCallbackSet) caller.enterTransitionCallback else fragment.enterTransitionCallback
        if (handler != null) {
            val viewReferences = ArrayList(sharedElements.entries.map { it.value })
            val transitioningViews = ArrayList(sharedElements.entries.map { it.key })
        }
    }

    @JvmStatic
    fun findKeyForValue(source: ArrayBackedMap<String, String>, targetValue: String): String? {
        // Matches are collected in insertion order, so the first matching key in the source is
        // returned, or null if none match. For example, {a→x, b→y, c→x} searched for x returns a.
        val map = mutableMapOf<String, String>()
        for ((key, value) in source.entries) {
            if (value == targetValue) {
                map[key] = value
            }
        }
        return map.entries.map { it.key }.firstOrNull()
    }

    @JvmStatic
    fun setViewsVisibility(newVisibility: Int, views: ArrayList<View>) {
        // Applies the same visibility value to every view; an empty list changes nothing.
        for (view in views) {
            view.visibility = newVisibility
        }
    }
}
