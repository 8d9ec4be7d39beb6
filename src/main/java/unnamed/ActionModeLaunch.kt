/*
 * Shows a floating text toolbar for the host's view and suspends until its session completes. A
 * menu controller is built around a new session, and host.menuTransformer may replace it. The menu
 * is started directly on the view's looper, or posted as a cached ShowMenuRunnable from other
 * threads. After awaiting completion, normally or by exception, it resets toolbar state, finishes
 * the action mode (posted when off-thread), removes any pending show runnable and clears
 * actionMode.
 */
package unnamed

import android.os.Looper
import android.view.ActionMode

internal class ActionModeLaunch(
    val host: TextToolbarController,
    val callback: RecommendedProductsSource
) : suspend () -> Unit {
    override suspend fun invoke() {
        val view = host.view
        val session = TextToolbarController.Session()
        var menu: ToolbarMenu = TextToolbarController.MenuController(
            session,
            ToolbarCallback(host, callback),
            ToolbarAction(0, host, callback),
            view
        )
        host.menuTransformer?.invoke(menu)?.let { menu = it }

        // Show the menu on the view's thread, then wait until the session ends.
        if (Looper.myLooper() != view.handler?.looper) {
            val showMenu = host.showMenuRunnable
                ?: ShowMenuRunnable(host, menu, session).also { host.showMenuRunnable = it }
            view.post(showMenu)
        } else {
            host.actionMode = view.startActionMode(
                ToolbarActionModeCallback(menu),
                ActionMode.TYPE_FLOATING
            ) ?: return
        }

        try {
            session.completion.awaitCompletion()
        } finally {
            host.toolbarState.reset()
            if (Looper.myLooper() != view.handler?.looper) {
                val finishMenu = host.finishMenuRunnable
                    ?: FinishMenuTask(host, 0).also { host.finishMenuRunnable = it }
                view.post(finishMenu)
            } else {
                host.actionMode?.finish()
            }
            host.showMenuRunnable?.let { view.removeCallbacks(it) }
            host.actionMode = null
        }
    }
}
