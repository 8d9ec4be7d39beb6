/*
 * A one-argument function whose behaviour is chosen by kind. With kind 0, value is a list of feed
 * item models and the argument is an index; it returns the type of that item. Any other kind
 * treats value as a string, hands it to the builder argument and returns Unit.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.b
import st.babyli.babylist.feature.feed.items.FeedItemsScreen

class FeedDispatchFunction(val value: Any, val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            // Throws if value isn't a list, the argument isn't a Number, or the index is out of
            // range.
            0 -> return (value as List<FeedItemsScreen.ItemModel>)[(argument as Number).toInt()].item.type
            else -> {
                val typeName = value as String
                val builder = argument as SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder
                builder.a(typeName, b)
                return Unit
            }
        }
    }
}
