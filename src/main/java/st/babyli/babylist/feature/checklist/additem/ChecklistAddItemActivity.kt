/*
 * Hosts the checklist add-item screen. The activity draws edge to edge and renders the screen
 * through the injected Circuit, passing it the injected error flow and an item event sink.
 */
package st.babyli.babylist.feature.checklist.additem

import Kd.ChecklistBaseActivity
import Kd.InsetsListener
import Kd.ItemEventSink
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.remember
import dc.DataFlow
import ff.ErrorData
import ff.circuitContent
import com.slack.circuit.foundation.Circuit
import javax.inject.Inject

class ChecklistAddItemActivity : ChecklistBaseActivity() {
    //region Injection
    @set:Inject
    lateinit var errorDataFlow: DataFlow<ErrorData>

    @set:Inject
    lateinit var circuit: Circuit
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            circuitContent(
                this,
                circuit = circuit,
                screen = ChecklistAddItemScreen(),
                errorDataFlow = errorDataFlow,
                inputEventSink = remember { ItemEventSink() },
            )
        }
        // The insets are handed to InsetsListener because edge-to-edge drawing leaves the system
        // bar padding to the app.
        window.decorView.setOnApplyWindowInsetsListener(InsetsListener(this))
    }
}
