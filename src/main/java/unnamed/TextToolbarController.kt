/*
 * Drives a floating text toolbar for a view. showTextToolbar runs the launch through a mutator
 * lock at the default user-input priority. TextToolbarMenu rebuilds an Android Menu from items
 * fetched on demand, and maps standard actions to framework ids. When the menu closes, it signals
 * ActionModeCloser, which offers Unit to its channel.
 */
package unnamed

import android.os.Build
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

class TextToolbarController(
    val view: View,
    val onSelectionUpdate: (MenuController) -> MenuController,
    val menuRectProvider: () -> LayoutAnchor

) : EventCollector {
    var actionMode: ActionMode? = null
    var selectionToolbar: ToolbarCallback? = null
    var onDismissRequested: Runnable? = null

    val mutatorMutex = MutatorLock()

    val hideMenuTrigger = TriggerHolder(ToolbarHideTask(this, 1))

    val hideMenuAction = ToolbarHideAction(this)
    val showMenuAction = ToolbarShowAction(this, 1)

    override suspend fun showTextToolbar(content: RecommendedProductsSource) {

        // The launch is not started directly; ActionModeLaunch is run through mutatorMutex with
        // the default user-input priority.
        mutatorMutex.mutate(UserInputMutatePriority.Default, ActionModeLaunch(this, content, null))

    }

    class ActionModeCloser: Closeable2 {

    // signals that the menu was closed
    val closeEvents = ChannelFactory.create(0, 7, null)

        override fun close() {
            // Each close offers one Unit to closeEvents, the signal that the menu was dismissed.
            closeEvents.offer(Unit)
        }
    }

    /**
     * Menu adapter whose items and bounds are read from the providers at each call, so later calls
     * see current data.
     */
    class TextToolbarMenu(
        private val closeSignal: ActionModeCloser,
        private val itemsProvider: () -> ToolbarMenuData?,
        private val rectProvider: () -> MenuBounds,
        private val view: View

    ) : MenuController {

        override fun getMenuModel(): MenuBounds = rectProvider()

        /**
         * Succeeds only if at least one item ended up in the menu. A null item list, or one with
         * only separators or skipped classification items, makes this false on an empty menu.
         */
        override fun onCreateMenu(menu: Menu): Boolean {
            populateMenu(menu)
            return menu.size() > 0
        }

        override fun onMenuClosed() {
            closeSignal.close()
        }

        /**
         * Unlike onCreateMenu, returns true whenever items are available, even if none were added.
         */
        override fun onPrepareMenu(menu: Menu): Boolean {
            return populateMenu(menu)
        }

        /**
         * Clears and rebuilds the menu from scratch. A null provider result returns false and
         * leaves the current menu untouched.
         */
        fun populateMenu(menu: Menu): Boolean {
            val menuItemData = itemsProvider() ?: return false
            menu.clear()
            // itemOrder numbers every added item in sequence, and groupId rises at each
            // EmptyValue. For example, Cut, Copy, EmptyValue and a custom item give orders 1, 2
            // and 3 in groups 1, 1 and 2, and the custom item gets id 3.
            var itemOrder = 1
            var groupId = 1
            // Items of any type other than the three handled below are ignored.
            menuItemData.components.forEach { item ->
                when (item) {
                    is MenuActionItem -> {
                        // Standard actions use Android's framework ids. Any other item uses its
                        // order number as its id, and that number differs for each added item
                        // because itemOrder only increases.
                        val menuId = when (item.value) {
                            TextMenuKeys.Cut -> android.R.id.cut
                            TextMenuKeys.Copy -> android.R.id.copy
                            TextMenuKeys.Paste -> android.R.id.paste
                            TextMenuKeys.SelectAll -> android.R.id.selectAll
                            TextMenuKeys.Autofill -> android.R.id.autofill
                            else -> itemOrder
                        }
                        menu.add(
                            groupId, menuId, itemOrder++, item.label
                        ).apply {
                            // Every action item is shown directly on the toolbar instead of in an
                            // overflow menu.
                            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                            setOnMenuItemClickListener(MenuItemClickHandler(item, this@TextToolbarMenu))
                        }
                    }

                    is ClassificationMenuItem -> {
                        // Classification items need API 28. Below that they are skipped and use up
                        // no order number.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            ClassificationMenu.addItem(
                                menu,
                                itemOrder++,
                                view.context,
                                item.textClassification,
                                item.index
                            )
                        }
                    }

                    is EmptyValue -> groupId++
                }
            }
            // Returns true even when nothing was added.
            return true
        }
    }
}
