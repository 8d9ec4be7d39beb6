package st.babyli.babylist.feature.registry.switchregistry.seeallregistries

import android.app.Activity
import android.content.Intent
import android.os.Build
import com.slack.circuit.runtime.screen.Screen
import st.babyli.babylist.App
import unnamed.AnalyticsEvents
import com.slack.circuit.runtime.screen.PopResult
import unnamed.ActiveRegistryRepository
import unnamed.RegistryItem
import unnamed.ScreenActivity

internal class SeeAllRegistriesActivity : ScreenActivity() {

    // The app's registry repository (the activity component sets the same one again).
    @JvmField var registryRepo: ActiveRegistryRepository = App.appComponent.registryRepo.get()

    /**
     * Returns null when there is no cached registry or the intent lacks a usable "location" extra,
     * so the screen is built only when both values are known.
     */
    override fun createScreen(): Screen? {
        val registryId = registryRepo.getRegistry2()?.id
        // The typed getSerializableExtra overload only exists from API 33 on
        val location = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("location", AnalyticsEvents.EventLocation::class.java)
        } else {
            // The safe cast yields null, not an exception, if the extra holds some other type.
            intent.getSerializableExtra("location") as? AnalyticsEvents.EventLocation
        }
        return if (registryId != null && location != null) {
            SeeAllRegistriesScreen(registryId, location)
        } else {
            null
        }
    }

    /**
     * Only a RegistryItem sets RESULT_OK with the result as an extra; other results leave the
     * activity result untouched.
     */
    override fun onNavEvent(other: PopResult) {
        when (other) {
            is RegistryItem -> {
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra(
                        "registry_activity_result",
                        other
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Same value as the cancelled code an activity reports when no result was set.
         */
        const val NO_RESULT_CODE: Int = Activity.RESULT_CANCELED
    }
}
