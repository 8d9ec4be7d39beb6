/*
 * Closed set of two back-press actions, DoSave and ValidateOnBackPressed, so a when over them can
 * be exhaustive.
 */
package unnamed

sealed interface BackPressAction {

    data object DoSave : BackPressAction

    data object ValidateOnBackPressed : BackPressAction
}
