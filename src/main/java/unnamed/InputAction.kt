/*
 * User actions for the API switcher: editing text, picking an environment, applying a URL and
 * finishing with an event.
 */
package unnamed

sealed interface InputAction {
    data class InputChanged(val newText: String) : InputAction
    data class OnOptionSelected(val option: ApiEnvironment) : InputAction
    data class Apply(val inputUrl: String) : InputAction
    data class Finish(val result: ApiSwitcherOverlay.SwitcherEvent) : InputAction
}
