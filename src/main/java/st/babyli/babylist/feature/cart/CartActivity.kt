/*
 * Shows the cart in an activity. After the base setup and edge-to-edge mode, it renders CartScreen
 * through CircuitContent, passing this activity, the circuit and the error data flow.
 */
package st.babyli.babylist.feature.cart

import st.babyli.babylist.activities.BaseActivity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.slack.circuit.foundation.Circuit
import common.CircuitContent
import common.ErrorData
import dataflow.DataFlow

internal class CartActivity : BaseActivity() {
  /**
   * Both fields must be set before the content first composes, since reading an unset lateinit
   * property throws.
   */
  lateinit var circuit: Circuit
  lateinit var errorDataFlow: DataFlow<ErrorData>

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    enableEdgeToEdge()

    setContent {
      CircuitContent(
        ctx = this,
        circuit = circuit,
        screen = CartScreen(),
        errorDataFlow = errorDataFlow,
      )
    }
  }
}
