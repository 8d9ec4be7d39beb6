/*
 * A NodeProvider that also accepts a ChangeListener through setListener.
 */
package unnamed

interface ObservableListener : NodeProvider {

    fun setListener(listener: ChangeListener)

}
