package registry

import st.babyli.babylist.App
import st.babyli.babylist.model.registry.RegItem

/**
 * The signed-in user's registry as the app keeps it on the device: the registry repository's items.
 */
class LocalRegistry private constructor() {

    /** An item just added on the server joins the registry's items the app shows. */
    fun addNewItemToLocalDatabase(item: RegItem) {
        val registries = App.appComponent.registryRepo.get()
        registries.updateItems(registries.regItemsState.value + item)
    }

    companion object {
        private val instance = LocalRegistry()

        @JvmStatic
        fun getInstance(): LocalRegistry = instance
    }
}
