/*
 * Collects context menu item renderers and draws them in the order they were added. addItem wraps
 * a label, an optional leading icon and a click handler into a ComposableLambda and appends it to
 * contents. Content then invokes every stored entry with the same colors inside one restart group.
 */
package unnamed

import androidx.compose.runtime.Composer

class ContextMenuContent {
    @JvmField
    val contents = ArrayStore<(ContextMenuColors, Composer, Int) -> Unit>()

    fun Content(colors: ContextMenuColors, composer: Composer, changed: Int) {
        val restartComposer = composer.startRestartGroup(-798501095)
        // Each parameter gets its own flag pair. colors sets 4 when it changed and 2 when it did
        // not, and this sets 32 or 16 the same way.
        val dirty = (if (restartComposer.changed(colors)) 4 else 2) or changed or
            (if (restartComposer.changed(this)) 32 else 16)
        // The body is skipped only when bit 0 is clear and dirty and 0x13 equals 18. That means
        // both markers for unchanged are set: 2 for colors and 16 for this.
        if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(
                    "androidx.compose.foundation.contextmenu.ContextMenuScope.Content (ContextMenuUi.kt:255)",
                    -798501095, dirty, -1
                )
            }
            val items = contents
            val size = items.size
            for (i in 0 until size) {
                val item = items[i]
                // Only the colors bits (0xe) are passed on, so each item sees whether colors
                // changed.
                item.invoke(colors, restartComposer, dirty and 0xe)
            }
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd()
            }
        } else {
            restartComposer.skipToGroupEnd()
        }
        val restartScope = restartComposer.endRestartGroup()
        if (restartScope != null) {
            // The restarter lets the runtime recompose this call alone, with the same colors and
            // changed flags.
            restartScope.updateScope = ComposableRestarter(this, changed, 1, colors)
        }
    }

    companion object {
        // Bit 8 of the defaults mask means the leading icon was left out.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun addItem(
            menu: ContextMenuContent,
            label: Function2<*, *, *>,
            leadingIcon: ComposableLambda?,
            onClick: Function0<*>,
            defaults: Int
        ) {
            val icon = if ((defaults and 8) != 0) null else leadingIcon
            val items = menu.contents
            val item = ContextMenuItemContent(label, menu, icon, onClick)
            items.add(ComposableLambda(-1789283891, true, item) as (ContextMenuColors, Composer, Int) -> Unit)
        }
    }
}
