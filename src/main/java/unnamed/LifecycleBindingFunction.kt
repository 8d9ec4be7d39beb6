/*
 * For each call, adds a new lifecycle observer to the owner and returns a handle tying together
 * owner, observer and a shared reference.
 */
package unnamed

import kotlin.jvm.internal.Ref

class LifecycleBindingFunction(
    private val owner: LifecycleHost,
    private val observerSource: LifecycleOwnerAdapter,
    private val callback: Function1<Any?, Unit>
) : Function1<ContactsResult, LifecycleBindingHandle> {

    override fun invoke(result: ContactsResult): LifecycleBindingHandle {
        // The same slot goes to the observer and the handle, so both see one value.
        val ref = Ref.ObjectRef<Any?>()
        val observer = LifecycleStateObserver(observerSource, ref, callback)
        owner.getLifecycle().addObserver(observer)
        return LifecycleBindingHandle(owner, observer, ref)
    }

}
