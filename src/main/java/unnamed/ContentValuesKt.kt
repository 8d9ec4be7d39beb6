/*
 * Builds a ContentValues from key/value pairs, storing each value through the put overload for its
 * runtime type, or null when a value's type has no matching overload.
 */
package unnamed

import android.content.ContentValues

fun toContentValues(vararg pairs: Pair<String, Any?>): ContentValues? {
    // The pair count is used as the initial capacity. Duplicate keys overwrite, so the last pair
    // for a key wins.
    val contentValues = ContentValues(pairs.size)
    for ((key, value) in pairs) {
        when (value) {
            // A null value is still stored under its key through putNull, rather than the key
            // being skipped.
            null -> contentValues.putNull(key)
            is String -> contentValues.put(key, value)
            is Int -> contentValues.put(key, value)
            is Long -> contentValues.put(key, value)
            is Boolean -> contentValues.put(key, value)
            is Float -> contentValues.put(key, value)
            is Double -> contentValues.put(key, value)
            is ByteArray -> contentValues.put(key, value)
            is Byte -> contentValues.put(key, value)
            is Short -> contentValues.put(key, value)
            else -> {
                // An unsupported type, such as a List, goes to Errors.illegalArgument with its
                // canonical name and key; if that returns, null is returned and the pairs already
                // put are dropped.
                Errors.illegalArgument(34, "Illegal value type ", value.javaClass.canonicalName, " for key \"", key)
                return null
            }
        }
    }
    return contentValues
}
