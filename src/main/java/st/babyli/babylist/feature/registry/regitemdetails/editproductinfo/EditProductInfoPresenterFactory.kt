package st.babyli.babylist.feature.registry.regitemdetails.editproductinfo

import unnamed.CircuitContext
import unnamed.Screen
import com.slack.circuit.runtime.ui.Ui

/**
 * Any screen other than EditProductInfoScreen yields null, so this factory supplies no UI for it.
 */
class EditProductInfoPresenterFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
        return when (screen) {
            is EditProductInfoScreen -> EditProductInfoContent()
            else -> null
        }
    }
}
