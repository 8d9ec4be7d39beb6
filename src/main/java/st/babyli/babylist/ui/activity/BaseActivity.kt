/*
 * Gives this package the activities package's BaseActivity under its bare name.
 */
package st.babyli.babylist.ui.activity

typealias BaseActivity = st.babyli.babylist.activities.BaseActivity
