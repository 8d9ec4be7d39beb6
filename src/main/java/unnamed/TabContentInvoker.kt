/*
 * A composable lambda that renders content inside a shared transition scope, passing
 * ChangedFlags.update(7) as the changed mask whatever flags it receives.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.Composer

class TabContentInvoker(val content: ComposableLambda, changed: Int): Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int): Unit {
        SharedTransitions.sharedTransitionScope(content, composer, ChangedFlags.update(7))
    }
}
