package unnamed

import android.content.Context
import android.os.Build
import st.babyli.babylist.App
import st.babyli.babylist.helpers.ProgressDialog
import st.babyli.babylist.utility.EventTracker

/**
 * Base of the registry address form (EditRegistryAddressFragment): a menu child form whose
 * toolbar save submits it while submitting is enabled, whose back warns while a change is
 * pending, and which is given its repositories from the app component when it attaches.
 */
abstract class BaseAddressFormFragment : BaseNavFragment() {

    lateinit var eventTracker: EventTracker

    /** The hosting activity. */
    val baseActivity: AppActivity
        get() = host

    /** Where the form was opened from: the "event_location" argument, settings when none is given. */
    val screenLocation: AnalyticsEvents.EventLocation
        get() {
            val args = arguments
            val location = if (args == null) {
                null
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable("event_location", AnalyticsEvents.EventLocation::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable("event_location") as? AnalyticsEvents.EventLocation
            }
            return location ?: AnalyticsEvents.EventLocation.SETTINGS
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = App.appComponent
        eventTracker = component.eventTracker.get()
        if (this is EditRegistryAddressFragment) {
            registryRepo = component.registryRepo.get()
            userV3Repository = component.userV3Repository.get()
            featureFlagsRepo = component.featureFlagsRepo.get()
            val apiClient = component.apiClient.get()
            addressRepository = AddressCorrector(apiClient.create(AddressService::class.java), registryRepo, apiClient)
        }
    }

    open fun isSubmitEnabled(): Boolean = true

    open fun hasPendingChanges(): Boolean = dirty

    abstract fun submit()

    open fun onSubmitCancelled() {}

    open fun onHidden() {}

    abstract fun refreshValidation()

    /** Turns the toolbar's save on or off. */
    fun updateSaveState(enabled: Boolean) {
        BaseNavFragment.updateSaveState(this, enabled)
    }

    /** The toolbar's save: submits the form while submitting is enabled. */
    override fun onNavigateUp() {
        if (isSubmitEnabled()) submit()
    }

    override fun isDirty(): Boolean = hasPendingChanges()

    override fun clearDirty() {
        onSubmitCancelled()
    }

    override fun onPrepare() {}

    override fun onReset() {
        refreshValidation()
    }
}

/** Shows the app's modal loading indicator over the activity (as the view-based activities' showLoading). */
fun AppActivity.showLoading(cancelable: Boolean) {
    runOnUiThread {
        if (loadingDialogs[this] == null) loadingDialogs[this] = ProgressDialog.show(this, null, cancelable, null)
    }
}

fun AppActivity.hideLoading() {
    runOnUiThread { loadingDialogs.remove(this)?.dismiss() }
}

private val loadingDialogs = java.util.WeakHashMap<AppActivity, ProgressDialog>()
