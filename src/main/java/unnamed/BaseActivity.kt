/*
 * Lets code in this package use the app's base activity by its short name.
 */
package unnamed

typealias BaseActivity = st.babyli.babylist.activities.BaseActivity
