/*
 * Holds two empty composable lambdas: a plain one and one that runs with an AppBarScope receiver.
 */
package unnamed

import androidx.compose.runtime.Composable

object AppBarComposables {
  val titleLambda: @Composable () -> Unit = {}
  val actionsLambda: @Composable AppBarScope.() -> Unit = {}
}
