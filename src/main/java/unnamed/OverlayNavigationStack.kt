/*
 * Wraps a TargetStack, delegating all of its members, and logs screen class names under a
 * "Navigation - Overlay" tag. Logging happens when a screen is pushed or collected, or when it is
 * the new top after findTarget, except for RootOverlayScreen. When findTarget leaves a
 * RootOverlayScreen on top, it calls the delegate's findTarget a second time. INSTANCE is a shared
 * wrapper over EmptyTargetStack.
 */
package unnamed

import st.babyli.babylist.utility.overlay.RootOverlayScreen
import timber.log.Timber
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.screen.Screen

internal class OverlayNavigationStack(
    private val delegate: TargetStack,
    val overlayFilter: BackStackHolder,
) : TargetStack by delegate {

    override fun peek() = delegate.peek()
    override fun getAllTargets() = delegate.getAllTargets()

    override fun push(screen: Screen): Boolean {
        if (screen !is RootOverlayScreen) {
            // Timber.tag applies only to the next log call on this thread, so it must come
            // immediately before Timber.i.
            Timber.tag("Navigation - Overlay")
            Timber.i(screen::class.simpleName.toString())
        }

        return delegate.push(screen)
    }

    override fun collectTargets(screen: Screen): List<Screen> {
        if (screen !is RootOverlayScreen) {
            Timber.tag("Navigation - Overlay")
            Timber.i(screen::class.simpleName.toString())
        }

        return delegate.collectTargets(screen)
    }

    /**
     * The returned value comes from the first delegate call, and the result of any second call is
     * discarded.
     */
    override fun findTarget(marker: PopResult) = delegate.findTarget(marker).also {
        if (delegate.peek() is RootOverlayScreen) {
            delegate.findTarget(marker)
        }

        delegate.peek()?.let { screen ->
            if (screen !is RootOverlayScreen) {
                Timber.tag("Navigation - Overlay")
                Timber.i(screen::class.simpleName.toString())
            }
        }
    }

    companion object {
        @JvmField val INSTANCE = OverlayNavigationStack(
            delegate = EmptyTargetStack,
            overlayFilter = BackStackHolder(EmptyTargetStack),
        )
    }
}
