/*
 * Actions the app bar sends out for other code to handle. Share is the only one.
 */
package st.babyli.babylist.feature.appbar

sealed interface AppBarAction {
    data object Share : AppBarAction
}
