package st.babyli.babylist.feature.registry.details.greeting

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.BLTextField

/**
 * The greeting editor: one text field holding the registry greeting; each edit is sent as
 * OnGreetingChanged with the whole new text.
 */
@Composable
fun GreetingContentComposable(state: EditGreetingScreen.State) {
    // The change handler is kept while the state stays the same.
    val onGreetingChange: (String) -> Unit = remember(state) {
        { greeting -> state.eventSink(EditGreetingScreen.GreetingEvent.OnGreetingChanged(greeting)) }
    }
    BLTextField(
        value = state.registryGreeting,
        onValueChange = onGreetingChange,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 32.dp),
    )
}
