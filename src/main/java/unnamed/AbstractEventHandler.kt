/*
 * Base node that leaves the navigation, typed-value and node-box callbacks empty, so subclasses
 * only have to implement dispatchAction.
 */
package unnamed

abstract class AbstractEventHandler : DelegatingNode(), TypedValueListener, ScreenEventListener, ModifierNodeListener {
    override fun handleEvent(event: NavigationEvent) {}

    abstract fun dispatchAction(composition: TextFieldLayout, progress: DismissState, clipSpec: TouchTargetTracker, parsedSpec: Boolean)

    override fun onTypedValue(setter: TypedValueSetter) {}

    override fun onNodeBox(box: NodeBox) {}
}
