package unnamed

class FragmentActionHandler(
    @JvmField val menuState: MenuState,
    @JvmField val scope: ContextProvider,
) : (androidx.fragment.app.f) -> Unit {

    override fun invoke(p1: androidx.fragment.app.f) {
        // Fragments that are not BaseNavFragment are ignored.
        val fragment = p1 as? BaseNavFragment
        if (fragment != null) {
            fragment.obsException(menuState.stateFlow)
            val update = FragmentMenuUpdate(p1, menuState, null)
            // The menu update starts in scope only after the fragment observes the menu state
            // flow.
            startCoroutineDefault(scope, null, null, update, 3)
        }
    }
}
