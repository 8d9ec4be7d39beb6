package unnamed

import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionScreen
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.Navigator

object ShowerCollectionNavigator {
    /**
     * Ensures ShowerCollectionScreen is on top of stack
     * Removes items that are on top of it if it exists
     * @param screenStack the navigator whose back stack is processed
     */
    @JvmStatic
    fun ensureShowerCollectionOnTop(screenStack: Navigator) {
        if (screenStack.peekBackStack().any { it is ShowerCollectionScreen }) {
            // item exists in the stack - pop the screens above it until it is the top one
            var top: Screen? = screenStack.peek()
            // Stops when the collection screen is on top, peek returns null, or pop()
            // returns null, so it cannot loop past an empty stack.
            while (top != null && top !is ShowerCollectionScreen && screenStack.pop() != null) {
                top = screenStack.peek()
            }
        } else {
            // item not on stack - adding it
            screenStack.goTo(ShowerCollectionScreen(EventLocation.NONE))
        }
    }
}
