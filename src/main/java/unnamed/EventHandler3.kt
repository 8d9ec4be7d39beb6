/*
 * Dispatches UI events by kind. Kind 0 handles API-switcher input for an
 * ApiSwitcherOverlayPresenter, and any other kind handles landing actions for a LandingActivity.
 * target must match the kind, because both branches cast it unchecked and a mismatch throws
 * ClassCastException.
 */
package unnamed

import androidx.compose.runtime.snapshots.Snapshot
import st.babyli.babylist.feature.landing.LandingAction
import st.babyli.babylist.feature.landing.LandingActivity

class EventHandler3(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val p = target as ApiSwitcherOverlayPresenter
                val s = p.settings
                val o = p.customUrlDraft
                val e = p.baseUrl
                // Edits change baseUrl and clear customUrlDraft. Apply checks baseUrl against
                // apiConfig and reports to settings. Finish forwards its result unchanged.
                when (val event = input as InputAction) {
                    is InputAction.InputChanged -> {
                        val newText = event.newText
                        // The mutable snapshot applies both writes together, so observers never
                        // see the new text next to a stale customUrlDraft value.
                        Snapshot.withMutableSnapshot {
                            o.value = null
                            e.value = newText
                        }
                    }

                    is InputAction.OptionSelected -> {
                        val option: Environment = event.option
                        Snapshot.withMutableSnapshot {
                            p.selectedEnvironment.value = option
                            e.value = option.url
                            o.value = null
                        }
                    }

                    is InputAction.Apply -> {
                        val c = p.apiConfig
                        // Order matters. An empty URL only puts the empty-URL message in
                        // customUrlDraft and emits nothing. A URL equal to the stored one emits
                        // Unchanged without writing. Any other URL is saved under base_url and
                        // ApiChanged is emitted.
                        when {
                            e.value.length == 0 -> {
                                o.value = p.resources.getString(R.string.settings_base_url_empty)
                            }

                            e.value == c.baseUrl -> {
                                s.accept(SwitcherEvent.Unchanged)
                            }

                            else -> {
                                val value = e.value
                                val editor = c.preferences.edit()
                                editor.putString("base_url", value)
                                // apply() writes the preference to disk asynchronously, so
                                // ApiChanged can be emitted before the write is persisted.
                                editor.apply()
                                s.accept(SwitcherEvent.ApiChanged(e.value))
                            }
                        }
                    }

                    is InputAction.Finish -> {
                        s.accept(event.result)
                    }
                }
            }

            else -> {
                val activity = target as LandingActivity
                // Onboarding and FindRegistry push onto the navigation stack, while Login and
                // Explore replace the root.
                when (input as LandingAction) {
                    LandingAction.Onboarding ->
                        activity.navigator.push(OnboardingRoute(AnalyticsEvents.EventLocation.ONBOARDING, false), null)

                    LandingAction.Login ->
                        activity.navigator.setRoot(LoginRoute, null)

                    LandingAction.FindRegistry ->
                        activity.navigator.push(WebRoute("https://www.registry-site.example/find"), null)

                    LandingAction.Explore ->
                        activity.navigator.setRoot(ExploreRoute, null)
                }
            }
        }
    }
}
