/*
 * One function object with two behaviours, chosen by the constructor used. Mode 0 is a frame
 * callback. It takes a frame time, scales elapsed time by the coroutine context's duration scale,
 * and advances each animation entry in a ScreenCallback, or snaps all entries to their end values
 * when the scale is zero. Mode 1 handles notice screen events. A click runs the notice action, a
 * first showing of each notice type sends an impression, and a close launches the notices
 * destination.
 */
package unnamed

import kotlin.jvm.internal.Ref
import st.babyli.babylist.feature.home.notices.NoticesPresenter
import st.babyli.babylist.feature.home.notices.NoticesScreen
import st.babyli.babylist.feature.notices.NoticeActions
import st.babyli.babylist.utility.EventTracker
class NoticeEventHandler : Function1<Any?, Any?> {
    /**
     * 0 or 1, fixed by the constructor; it decides both how first, second and third are cast in
     * invoke and which branch runs.
     */
    @JvmField
    val mode: Int

    /**
     * In mode 0 this is the MutableValueHolder, in mode 1 the NoticeActions.
     */
    @JvmField
    val first: Any?

    @JvmField
    val scope: ContextProvider?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(holder: MutableValueHolder?, callback: ScreenCallback?, ref: Ref.FloatRef?, scope: ContextProvider?)
        : super() {
        // Frame-callback mode: third is the FloatRef that keeps the last duration scale seen.
        mode = 0
        first = holder
        this.second = callback
        third = ref
        this.scope = scope
    }

    constructor(
        actions: NoticeActions?, scope: ContextProvider?, set: MutableSet<*>?,
        presenter: NoticesPresenter?
    ) : super() {
        // Event mode: second is the set of notice types already tracked, shared across calls.
        mode = 1
        first = actions
        this.scope = scope
        second = set
        third = presenter
    }

    override fun invoke(input: Any?): Any? {
        when (mode) {
            0 -> {
                val holder = first as MutableValueHolder
                val callback = second as ScreenCallback
                val ref = third as Ref.FloatRef
                val longValue = input as Long
                val value = holder.value as ValueHolder?
                val time = if (value != null) (value.value as Number).toLong() else longValue
                val startTime: Long = callback.startTime
                val animations = callback.animations
                var i: Int
                // restart every animation when the clock was reset or the duration scale changed
                if (startTime == Long.MIN_VALUE || ref.element != MotionScale.durationScale(scope!!.coroutineContext)) {
                    callback.startTime = longValue
                    val items = animations.items
                    val count = animations.count
                    i = 0
                    while (i < count) {
                        (items[i] as ScreenCallback.Entry).needsReset = true
                        i++
                    }
                    ref.element = MotionScale.durationScale(scope!!.coroutineContext)
                }
                val scale: Float = ref.element
                if (scale == 0.0f) {
                    // animations are disabled: jump straight to the end values
                    val items = animations.items
                    val count = animations.count
                    i = 0
                    while (i < count) {
                        val entry = items[i] as ScreenCallback.Entry
                        val endValue = entry.animation.endValue
                        entry.valueState.setValue(endValue)
                        entry.needsReset = true
                        i++
                    }
                } else {
                    // Elapsed time is divided by the scale: time 1000, startTime 200 and scale 2
                    // give playTime 400.
                    val playTime = ((time - callback.startTime) / scale).toLong()
                    val items = animations.items
                    val count = animations.count
                    var allFinished = true
                    i = 0
                    while (i < count) {
                        val entry = items[i] as ScreenCallback.Entry
                        if (!entry.finished) {
                            entry.`this$0`.refreshState.setValue(false)
                            // An entry marked for reset takes the current playTime as its start,
                            // so its own time begins at zero; with playTime 400, entryTime is 0
                            // now and 100 when playTime reaches 500.
                            if (entry.needsReset) {
                                entry.needsReset = false
                                entry.startOffset = playTime
                            }
                            val entryTime = playTime - entry.startOffset
                            val current = entry.animation.valueAt(entryTime)
                            entry.valueState.setValue(current)
                            // A finished entry is skipped on later frames and keeps its last
                            // value.
                            entry.finished = entry.animation.isFinishedAt(entryTime)
                        }
                        if (!entry.finished) {
                            allFinished = false
                        }
                        i++
                    }
                    // running is written only on this path; when the scale is zero it keeps its
                    // previous value.
                    callback.running.setValue(!allFinished)
                }
                return Unit
            }
            else -> {
                val actions = first as NoticeActions?
                @Suppress("UNCHECKED_CAST")
                val set = second as MutableSet<Any?>?
                val presenter = third as NoticesPresenter?
                val event = input as NoticesScreen.Event
                // For a click, scope is passed through as it is and may be null.
                if (event is NoticesScreen.Event.Clicked) {
                    actions!!.perform(event.action, scope)
                } else if (event is NoticesScreen.Event.Shown) {
                    val notice = event.notice
                    // each notice type is tracked only once
                    if (!set!!.contains(notice.type.value)) {
                        val analytics = presenter!!.analytics
                        val value = notice.type.value
                        val surface = AnalyticsTypes.Surface.FOR_YOU
                        val sponsor = notice.sponsor
                        EventTracker.runTracking(NoticeImpression(surface, value, sponsor, analytics))
                        set.add(notice.type.value)
                    }
                } else if (event !is NoticesScreen.Event.Closed) {
                    // Clicked, Shown and Closed are the handled events; any other event goes to
                    // Unreachable.fail, and this is the only path that returns null.
                    Unreachable.fail()
                    return null
                } else {
                    // Closing opens NoticesDestination built from the presenter's source; the
                    // second argument is null.
                    presenter!!.launcher.launch(NoticesDestination(presenter.source), null)
                }
                return Unit
            }
        }
    }
}
