package unnamed

/**
 * Base of the event-tracking settings fragments (EventTrackingFragment's): a menu child's hosted
 * fragment (BaseNavFragment, so the menu child scaffold's back and the fragment's navigation
 * reach the screen's presenter) whose lifecycle calls the subclass's hooks. These fragments save
 * through their own buttons: the toolbar's save does nothing.
 */
abstract class HookedNavFragment : BaseNavFragment() {

    open fun onStartHook() {}

    open fun onResumeHook() {}

    open fun onPauseHook() {}

    open fun onStopHook() {}

    override fun onStart() {
        super.onStart()
        onStartHook()
    }

    override fun onResume() {
        super.onResume()
        onResumeHook()
    }

    override fun onPause() {
        onPauseHook()
        super.onPause()
    }

    override fun onStop() {
        onStopHook()
        super.onStop()
    }

    override fun onPrepare() {}

    override fun onReset() {}

    override fun onNavigateUp() {}
}
