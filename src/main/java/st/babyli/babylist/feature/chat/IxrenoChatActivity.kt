/*
 * Bridges the app to the Ixreno chat widget. On creation, the activity registers itself as an SDK
 * listener and launches the SDK's own activity, passing the API key and parameter maps as extras.
 * Closing the widget finishes this activity, and onDestroy then removes its weak reference from
 * the shared listener registry.
 */
package st.babyli.babylist.feature.chat

import st.babyli.babylist.activities.BaseActivity
import ai.ixreno.IxrenoHelper
import ai.ixreno.IxrenoActivity
import ai.ixreno.core.IxrenoErrorData
import ai.ixreno.core.IxrenoHandoffData
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import ai.ixreno.IxrenoSdk
import ai.ixreno.IxrenoListener
import kotlinx.coroutines.flow.MutableSharedFlow as DataFlow
import unnamed.ErrorData
import timber.log.Timber as Logger
import java.lang.ref.WeakReference
import java.util.HashMap
import javax.inject.Inject

class IxrenoChatActivity : BaseActivity(), IxrenoListener {
    //region Injection
    @set:Inject
    lateinit var errorDataFlow: DataFlow<ErrorData>
    //endregion

    @set:Inject
    lateinit var ixrenoHelper: IxrenoHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.d("Added Listener")
        // Register this activity as a listener only once
        val registry = IxrenoSdk.listenerRegistry
        // The check compares by identity, so this same instance is never added twice; the registry
        // holds only a weak reference, so it does not keep the activity alive.
        if (registry.activeListeners().none { it === this }) {
            registry.references.add(WeakReference(this))
        }

        Logger.d("Ixreno Show")
        try {
            val intent = Intent(IxrenoSdk.applicationContext, IxrenoActivity::class.java)
            // Android requires a new-task flag here because the launch goes through the
            // application context rather than an activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = ComponentName(IxrenoSdk.applicationContext, IxrenoActivity::class.java)
            val extras = Bundle()
            val apiKey = IxrenoSdk.apiKey
            // An empty key stops the launch with an AssertionError, which the catch below does not
            // handle.
            if (apiKey.isEmpty()) {
                throw AssertionError("Missing Ixreno API Key")
            }
            extras.putString("ai.ixreno.API_KEY", apiKey)
            // The maps are copied into HashMaps so they can be stored as Serializable extras; an
            // absent map is stored as null.
            extras.putSerializable("ai.ixreno.DATA_PARAMETERS", IxrenoSdk.dataParameters?.let { HashMap(it) })
            extras.putSerializable("ai.ixreno.CONFIG_PARAMETERS", IxrenoSdk.configParameters?.let { HashMap(it) })
            extras.putSerializable("ai.ixreno.ADDITIONAL_PARAMETERS", null)
            intent.putExtras(extras)
            IxrenoSdk.applicationContext.startActivity(intent)
        } catch (e: ClassNotFoundException) {
            Logger.e(e, "Failed to Show:")
        }
    }

    override fun onDestroy() {
        Logger.d("Removed Listener")
        val references = IxrenoSdk.listenerRegistry.references
        var reference: WeakReference<IxrenoListener>? = null
        // The loop scans every reference and keeps the last one pointing at this instance, so at
        // most one entry is removed.
        for (candidate in references) {
            if (candidate.get() === this) {
                reference = candidate
            }
        }
        if (reference != null) {
            references.remove(reference)
        }
        super.onDestroy()
    }

    override fun onHandoffRequested(handoffData: IxrenoHandoffData) {
        Logger.i("Ixreno handoff requested")
    }

    override fun onWidgetClosed() {
        Logger.i("Ixreno widget closed")
        // Finishing leads to onDestroy, which unregisters this listener.
        finish()
    }

    override fun onWidgetError(errorData: IxrenoErrorData) {
        Logger.d("Ixreno - onWidgetError $errorData")
    }
}
