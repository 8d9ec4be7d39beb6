/*
 * Stores the resumed result and sets the top bit of labelFlags, then re-enters
 * RegistryHeaderPresenter.showSwitchRegistry with owner and itself and returns its value.
 */
package unnamed

import st.babyli.babylist.feature.registry.main.header.RegistryHeaderPresenter

internal class HeaderLoadContinuation(private val owner: RegistryHeaderPresenter) {
    var result: Any? = null
    var labelFlags: Int = 0

    fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.labelFlags = labelFlags or Int.MIN_VALUE
        return RegistryHeaderPresenter.showSwitchRegistry(owner, this)
    }
}
