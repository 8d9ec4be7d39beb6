/*
 * Remembers one uia instance across recompositions and emits a reusable compose node whose update
 * block receives that instance. The content then runs with the same instance as its receiver.
 */
package unnamed

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReusableComposeNode
import androidx.compose.runtime.remember

@Composable
public fun LookaheadScope(
    content: @Composable uia.() -> Unit,
) {
    val scopeImpl = remember { uia(0) }

    ReusableComposeNode<Any, Applier<Any>>(
        factory = via.a,
        update = {
            init(wia.a)
            set(scopeImpl, yia.a)
        },
        content = { scopeImpl.content() },
    )
}
