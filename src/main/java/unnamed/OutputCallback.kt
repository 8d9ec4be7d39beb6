package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditHostedEventScreen
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateOverlayHandler

/** Hands the create/edit screen's answer to the shower-date handler that opened it. */
class OutputCallback<T : CreateEditHostedEventScreen.Output>(
    private val handler: ShowerDateOverlayHandler,
    private val scope: CoroutineScope,
) : (T) -> Unit {
    override fun invoke(output: T) = handler.onCreateEditOutput(output, scope)
}
