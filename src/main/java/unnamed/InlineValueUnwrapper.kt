package unnamed

import java.lang.reflect.Field
import java.lang.reflect.Modifier
import kotlin.jvm.JvmInline

object InlineValueUnwrapper {
    @JvmStatic
    fun unwrap(value: Any?): Any? {
        // null is returned as is
        if (value == null) return value

        // not an inline class
        val isInlineClass = value.javaClass.annotations
            .any { it is JvmInline }
        if (!isInlineClass) return value

        // find the backing field
        val field = value.javaClass.declaredFields.first { !Modifier.isStatic(it.modifiers) }
        val inlineValueField: Field =
            value.javaClass.getDeclaredField(field.name).apply { isAccessible = true }

        // get actual value from inside inline value class
        return inlineValueField.get(value)
    }
}
