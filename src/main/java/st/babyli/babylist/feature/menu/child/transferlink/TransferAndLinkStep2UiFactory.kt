/*
 * Supplies Circuit with a fresh TransferAndLinkStep2Content for TransferAndLinkStep2Screen and
 * null for any other screen, leaving those to other factories.
 */
package st.babyli.babylist.feature.menu.child.transferlink

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class TransferAndLinkStep2UiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): TransferAndLinkStep2Content? =
        when (screen) {
            is TransferAndLinkStep2Screen -> TransferAndLinkStep2Content()
            else -> null
        }
}
