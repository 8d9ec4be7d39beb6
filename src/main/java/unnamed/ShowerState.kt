/*
 * Either a prompt to add a shower or a countdown carrying the number of days left.
 */
package unnamed

sealed interface ShowerState {
    data object AddShower : ShowerState

    data class Countdown(val daysUntilShower: Int) : ShowerState
}
