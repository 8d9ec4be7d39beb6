package unnamed

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import javax.inject.Inject

/**
 * Reads string and plural resources outside of composition, for presenters, repositories and
 * adapters that hold no Context of their own.
 */
class StringResolver @Inject constructor(private val context: Context) {

    /** The string [id], formatted with [formatArgs] when any are given. */
    fun getString(@StringRes id: Int, vararg formatArgs: Any?): String =
        if (formatArgs.isEmpty()) context.getString(id) else context.getString(id, *formatArgs)

    /** The plural [id] chosen by [quantity], formatted with [formatArgs]. */
    fun getQuantityString(formatArgs: Array<out Any?>, @PluralsRes id: Int, quantity: Int): String =
        context.resources.getQuantityString(id, quantity, *formatArgs)
}
