/*
 * DisposableAction whose onCancel callback does nothing.
 */
package unnamed

class NoOpListener : DisposableAction {

    override fun onCancel() {
    }
}
