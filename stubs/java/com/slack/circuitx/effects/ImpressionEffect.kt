// Stand-in for Circuit's circuitx-effects module (com.slack.circuit:circuitx-effects 0.19.1), which
// the registry does not serve: the two impression effects the app calls, with the module's public
// names. An impression runs once per set of keys and is remembered with rememberRetained, so it
// does not run again when the screen comes back from the back stack or after a configuration change.
package com.slack.circuitx.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import com.slack.circuit.retained.rememberRetained

/** Runs [impression] once for the given [inputs]. */
@Composable
fun ImpressionEffect(vararg inputs: Any?, impression: () -> Unit) {
    rememberRetained(*inputs) { impression() }
}

/** Launches [impression] once for the given [inputs]. */
@Composable
fun LaunchedImpressionEffect(vararg inputs: Any?, impression: suspend () -> Unit) {
    val launched = rememberRetained(*inputs) { mutableStateOf(false) }
    LaunchedEffect(*inputs) {
        if (!launched.value) {
            launched.value = true
            impression()
        }
    }
}
