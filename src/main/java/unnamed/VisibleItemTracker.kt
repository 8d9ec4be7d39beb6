package unnamed

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope as LifecycleBoundScope
import kotlinx.coroutines.Job as Disposable
import kotlinx.coroutines.launch

/**
 * Tracks which items of a RecyclerView are at least half visible and starts a job in [scope]
 * for each such item that has not been reported yet.
 */
class VisibleItemTracker(
    val scope: LifecycleBoundScope,
    val itemKeyProvider: (position: Int) -> Any?,
    val onVisible: (position: Int) -> Unit
) {
    val visibleKeys = LinkedHashSet<Any>()

    val activeJobs = LinkedHashMap<Any, Disposable>()

    fun cancelAll() {
        activeJobs.values.forEach { it.cancel(null) }
        activeJobs.clear()
    }

    fun updateVisibility(recyclerView: RecyclerView, layoutManager: LinearLayoutManager) {
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()

        // A negative first position ends the update, leaving all jobs untouched.
        if (first < 0) return

        val rvRect = Rect()
        val viewRect = Rect()
        recyclerView.getGlobalVisibleRect(rvRect)

        for (i in first..last) {
            // Positions lacking a key or an attached view are skipped, and any job for them keeps
            // running.
            val key = itemKeyProvider(i) ?: continue
            val v = layoutManager.findViewByPosition(i) ?: continue
            if (v.height <= 0) continue

            val isVisible = v.getGlobalVisibleRect(viewRect)
            if (!isVisible) continue

            // For example, a 200 px view whose top is 80 px above the RecyclerView's bottom gives
            // 80 / 200 = 0.4. A fully visible view is capped at 1.
            val ratio = if (viewRect.bottom >= rvRect.bottom) {
                // View is clipped by bottom of RecyclerView
                (rvRect.bottom - viewRect.top).toFloat() / v.height
            } else {
                // View is clipped by top of RecyclerView
                (viewRect.bottom - rvRect.top).toFloat() / v.height
            }.coerceAtMost(1.0f)

            // Keys already reported are skipped before the threshold check, so they are never
            // relaunched or cancelled.
            if (key in visibleKeys) continue

            if (ratio >= 0.5f) {
                // >= 50% visible: ensure job is running
                if (!activeJobs.containsKey(key)) {
                    // The key joins visibleKeys only after onVisible returns. Until then,
                    // activeJobs prevents a second launch.
                    val job = scope.launch {
                        onVisible(i)
                        visibleKeys.add(key)
                    }
                    activeJobs[key] = job
                }
            } else {
                // < 50% visible: cancel job if exists
                if (activeJobs.containsKey(key)) {
                    activeJobs[key]?.cancel(null)
                    activeJobs.remove(key)
                }
            }
        }
    }

    /**
     * Unlike cancelAll, this also forgets reported keys, so those items can be reported again.
     */
    fun reset() {
        activeJobs.values.forEach { it.cancel(null) }
        activeJobs.clear()
        visibleKeys.clear()
    }
}
