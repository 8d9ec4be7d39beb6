/*
 * Modifier node that binds its modifier to the ViewCompatHolder of its host view. onAttach
 * acquires the holder, rebuilds the modifier with modifierFactory, and calls onModifierChanged
 * only when the result differs. onDetach decrements the holder's usageCount and clears its view
 * listeners when the count reaches zero. modifierFactory must be set before the node attaches.
 */
package unnamed

import android.view.View

class ViewAttachNode(modifier: EditorState) : ModifierValueNode(modifier) {
    lateinit var modifierFactory: (ViewCompatHolder) -> EditorState
    var attachedHolder: ViewCompatHolder? = null

    override fun onAttach() {
        val view = NodeViews.requireView(this)
        val newHolder = ViewCompatHolder.current(view)
        newHolder.acquire(view)
        val newModifier = modifierFactory(newHolder)
        // Comparing first avoids a change notification when the factory returns an equal modifier.
        if (newModifier != modifier) {
            modifier = newModifier
            onModifierChanged()
        }
        attachedHolder = newHolder
        super.onAttach()
    }

    override fun onDetach() {
        val view = NodeViews.requireView(this)
        val holder = attachedHolder
        // The last user of the holder removes its listeners from the view.
        if (holder != null && --holder.usageCount == 0) {
            ViewCompatHelper.insetsHandler.setListener(view, null)
            ViewCompatHelper.setCallback(view, null)
            view.removeOnAttachStateChangeListener(holder.attachListener)
        }
        super.onDetach()
    }
}
