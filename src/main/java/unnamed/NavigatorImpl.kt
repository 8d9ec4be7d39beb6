/*
 * Navigator over a wrapped back stack that must start non-empty. goTo pushes, pop removes the top
 * unless only one record is left, and resetRoot swaps in a new root. Equality and hashing use the
 * stack and the callback.
 */
package unnamed

import androidx.compose.runtime.snapshots.Snapshot
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.Navigator

internal class NavigatorImpl(
    private val navStack: Navigator<out Navigator.Record>,
    private val onRootPop: (PopResult) -> Unit,
) : Navigator {
    init {
        require(navStack.size != 0) { "NavStack size must not be empty." }
    }

    override fun goTo(screen: Screen): Boolean {
        return navStack.push(screen)
    }

    /**
     * Clearing and pushing happen in one mutable snapshot, so the change is applied at once.
     * Screens come back in the order popped, top first, and the loop stops early if a pop yields
     * null.
     */
    override fun resetRoot(newRoot: Screen): List<Screen> {
        return Snapshot.withMutableSnapshot {
            buildList {
                while (navStack.size > 0) {
                    add(navStack.pop()?.screen ?: break)
                }
            }.also {
                navStack.push(newRoot)
            }
        }
    }

    override fun peekBackStack(): List<Screen> {
        return navStack.toList()?.let { list ->
            list.mapAll(ResultMapper())?.let { buildList {
                add(it.active)
                addAll(it.after)
            } }
        } ?: emptyList()
    }

    override fun pop(marker: PopResult): Screen? {
        // When top and bottom are the same record, nothing is popped: the callback receives the
        // marker and null is returned.
        val isRootPop = navStack.top === navStack.bottom
        return when {
            isRootPop -> {
                onRootPop(marker)
                null
            }
            else -> navStack.pop()?.screen
        }
    }

    override fun peek(): Screen? {
        return navStack.top?.screen
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigatorImpl) return false
        if (navStack != other.navStack) return false
        if (onRootPop != other.onRootPop) return false

        return true
    }

    override fun hashCode(): Int {
        var result = navStack.hashCode()
        result = 31 * result + onRootPop.hashCode()
        return result
    }

    override fun toString(): String {
        return "NavigatorImpl(navStack=$navStack, onRootPop=$onRootPop)"
    }
}
