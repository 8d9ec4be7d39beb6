/*
 * ViewModel that forwards value registration, saving and restoring to a SavedValueRegistry it
 * owns, and answers isAllowed through a replaceable ViewportCheck. Clearing the ViewModel resets
 * the registry and empties its entries. Factory returns a new instance whatever class is
 * requested.
 */
package unnamed

import kotlin.reflect.KClass

class ViewModelDelegate : BaseViewModel(), ChangeListener2, ViewportCheck {
    val store: SavedValueRegistry = SavedValueRegistry(this, null)
    /**
     * Stays alternateFactory until updateDelegate replaces it.
     */
    var delegate: ViewportCheck = ViewportCheck.Factories.alternateFactory

    override fun register(key: String, provider: ValueProvider): SaveRegistry.Entry = store.register(key, provider)

    override fun reset() {
        store.reset()
    }

    override fun updateDelegate(check: ViewportCheck) {
        delegate = check
    }

    override fun isAllowed(): Boolean = delegate.isAllowed()

    override fun saveAll(): Map<String, List<Any?>> = store.saveAll()

    override fun restore(key: String): Any? = store.restore(key)

    public override fun onCleared() {
        store.reset()
        store.entries.clear()
    }

    object Factory : ViewModelCreator<ViewModelDelegate> {

        override fun create(kc: KClass<*>): ViewModelDelegate = ViewModelDelegate()
    }
}
