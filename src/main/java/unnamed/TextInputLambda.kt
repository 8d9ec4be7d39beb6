/*
 * Builds a new TextInputScope on each call from the host view, its textInputService and the given
 * coroutine scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class TextInputLambda(
    private val content: HostView,
) : (CoroutineScope) -> Any? {

    override fun invoke(state: CoroutineScope): Any? {
        return TextInputScope(content, content.textInputService, state)
    }
}
