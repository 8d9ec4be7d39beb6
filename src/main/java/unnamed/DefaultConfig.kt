/*
 * Holds two composable lambda instances, one wrapping DropdownMenuComposable and one wrapping
 * DropdownMenuItemComposable(0), created once on first access.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object DefaultConfig {

    val defaultSpec: ComposableLambda = composableLambdaInstance(-59210689, false, DropdownMenuComposable())

    val itemSpec: ComposableLambda = composableLambdaInstance(-1075569690, false, DropdownMenuItemComposable(0))
}
