/*
 * A shared callback that does nothing, passed for card actions this screen doesn't handle.
 */
package st.babyli.babylist.feature.registry.checklist.regitem

object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
