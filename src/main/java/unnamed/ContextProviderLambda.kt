/*
 * Each call delegates to ContextFactory.create with the held context and FactoryOptions.DEFAULT.
 */
package unnamed

import android.content.Context
import kotlin.jvm.internal.Lambda

internal class ContextProviderLambda(private val context: Context) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return ContextFactory.create(context, FactoryOptions.DEFAULT)
    }
}
