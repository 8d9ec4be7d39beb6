package unnamed

/**
 * The debug menu's list of the links the app opens natively (DeeplinkNavigator's and
 * DeeplinkRegistry's rules), grouped for the deeplinks screen.
 */
object DebugDeeplinks {
    enum class Category(val title: String) {
        Registry("Registry"),
        Settings("Settings"),
        Store("Store"),
    }

    enum class Deeplink(val title: String, val category: Category, val urls: List<String>) {
        HelloBabyBox("Hello Baby Box", Category.Registry, listOf("https://www.registry.example/registry/home?hbb=true")),
        Health("Health insurance", Category.Registry, listOf("https://www.registry.example/health")),
        StoreCheckoutHbb("Hello Baby Box checkout", Category.Store, listOf("https://www.registry.example/store-checkout-hbb")),
        CreditsPromos("Gift cards and promos", Category.Settings, listOf("https://www.registry.example/settings/gift-cards-and-promos")),
        Collaborators("Collaborators", Category.Settings, listOf("https://www.registry.example/settings/collaborators")),
    }
}
