/*
 * A function object that, each time it is called, resolves sessionDataKey against the stored
 * Android context.
 */
package unnamed

import android.content.Context

class ContextInvoker(private val context: Context) : () -> Any? {
    override fun invoke(): Any? {
        return ContextResolver.resolve(context, sessionDataKey)
    }
}
