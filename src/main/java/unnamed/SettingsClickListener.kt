/*
 * On click, opens the settings destination with settings as the event location and no extra
 * config.
 */
package unnamed

import android.view.View

class SettingsClickListener(
    val viewModel: SettingsFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        viewModel.activityNavigator.startActivity(
            destination = SettingsDestination(EventLocation.SETTINGS),
            config = null
        )
    }
}
