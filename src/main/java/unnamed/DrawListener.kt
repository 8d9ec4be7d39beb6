/*
 * Callback for drawing that receives visibility changes and draw calls.
 */
package unnamed

public interface DrawListener {
    public fun setVisible(visible: Boolean)

    public fun onDraw()
}
