package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.slack.circuit.runtime.GoToNavigator
import com.slack.circuit.runtime.screen.Screen

/**
 * Opens a screen whose result comes back to the answering navigator it wraps (Circuit's
 * rememberAnsweringNavigator): the registry opens an item's details or similar items through it.
 */
class ResultNavigator(private val navigator: GoToNavigator) {
    fun launch(screen: Screen) {
        navigator.goTo(screen)
    }
}

/** A [ResultNavigator] on [navigator], kept across compositions while [navigator] is the same. */
@Composable
fun rememberResultNavigator(navigator: GoToNavigator): ResultNavigator = remember(navigator) { ResultNavigator(navigator) }
