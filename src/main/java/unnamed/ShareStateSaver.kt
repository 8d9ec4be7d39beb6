package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaverScope
import st.babyli.babylist.feature.registry.share.ShareRegistryScreen

/*
 * The share screen's saveable state, written from its caller (ShareRegistryPresenter.present): the
 * presenter's own state holder is what is remembered; the selected tab is what is saved and
 * restored into it (the tabs are rebuilt from the registry on every present).
 */

class ShareStateInit(val state: MutableState<ShareRegistryScreen.State>) : () -> MutableState<ShareRegistryScreen.State> {
    override fun invoke(): MutableState<ShareRegistryScreen.State> = state
}

class ShareStateSave(val state: MutableState<ShareRegistryScreen.State>) :
    (SaverScope, MutableState<ShareRegistryScreen.State>) -> Any? {
    override fun invoke(scope: SaverScope, value: MutableState<ShareRegistryScreen.State>): Any? = value.value.selectedTab
}

class ShareStateRestore(val state: MutableState<ShareRegistryScreen.State>) : (Any) -> MutableState<ShareRegistryScreen.State>? {
    override fun invoke(saved: Any): MutableState<ShareRegistryScreen.State> {
        state.value = state.value.copy(selectedTab = saved as Int)
        return state
    }
}
