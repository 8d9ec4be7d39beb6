/*
 * A tab content slot that renders the stored content through TabItem.render, or skips to the end
 * of its group when the composer decides not to execute.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import androidx.compose.runtime.Composer

class TabItemContent(content: ComposableLambda): Function3<TabContentScope, Composer, Int, Unit> {
    val content: Function2<Composer, Int, Unit> = content

    override fun invoke(scope: TabContentScope, composer: Composer, changed: Int): Unit {
        // The second argument is false only when bit 4 is set and bit 0 is clear. For example,
        // changed=16 gives (0, false) and changed=17 gives (1, true).
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart("androidx.compose.material3.Tab.<anonymous> (Tab.kt:120)", -906085472, changed, -1)
            }
            TabItem.render(content, composer, 0)
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
