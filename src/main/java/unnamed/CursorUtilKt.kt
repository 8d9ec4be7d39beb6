/*
 * Provides extension helpers that find SQLite statement columns by name and that read and write
 * typed values in a Bundle. A column lookup tries the exact name first, then the name wrapped in
 * backticks. On API level 25 or lower it also tries a suffix match against table-qualified names.
 * getColumnIndexOrThrow lists the available columns when every attempt fails.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import androidx.sqlite.SQLiteStatement

fun SQLiteStatement.findColumnIndex(str: String): Int {
    val indexExact = findExactColumnIndex(str)
    if (indexExact >= 0) return indexExact
    val indexBacktick = findExactColumnIndex("`$str`")
    if (indexBacktick >= 0) return indexBacktick
    if (Build.VERSION.SDK_INT > 25 || str.isEmpty()) return -1
    return findColumnIndexBySuffix(str)
}

fun SQLiteStatement.findExactColumnIndex(str: String): Int {
    if (this is roa) {
        throw NullPointerException()
    }
    for (i in 0 until columnCount) {
        if (str == getColumnName(i)) {
            return i
        }
    }
    return -1
}

fun SQLiteStatement.getColumnIndexOrThrow(colName: String): Int {
    val index = findColumnIndex(colName)
    if (index >= 0) {
        return index
    }
    val allColumns: MutableList<String> = ArrayList<String>(columnCount)
    for (columnIndex in 0 until columnCount) {
        allColumns.add(getColumnName(columnIndex))
    }
    StringErrors.fail(93, "Column '", colName, "' does not exist. Available columns: [", allColumns.joinToString())
    return 0
}

private fun SQLiteStatement.findColumnIndexBySuffix(colName: String): Int {
    val postfix = ".$colName"
    val qualifiedName = "." + colName + '`'
    for (i in 0 until columnCount) {
        val columnName = getColumnName(i)
        // The column name must hold a dot and at least one more character besides the name: for
        // "id", a four-character name such as t.id qualifies.
        if (columnName.length >= colName.length + 2) {
            if (columnName.endsWith(postfix)) {
                return i
            }
            // Matches names like `t.id`, where backticks wrap the whole qualified name.
            if (columnName[0] == '`' && columnName.endsWith(qualifiedName)) {
                return i
            }
        }
    }
    return -1
}

fun Bundle.getConditionalValue(key: String, clazz: Class<*>, defaultValue: Any?): Any? {
    // A missing key or a stored null yields defaultValue.
    val value = get(key) ?: return defaultValue
    if (clazz.isAssignableFrom(value.javaClass)) {
        return value
    }
    Logger4.fail("Invalid conditional user property field type. '$key' expected [${clazz.canonicalName}] but was [${value.javaClass.canonicalName}]")
    return null
}

/**
 * Long and Double keep their type under the fixed key "value"; anything else is stored as its
 * string form.
 */
fun Bundle.putConditionalValue(value: Any) {
    when (value) {
        is Long -> putLong("value", value)
        is Double -> putDouble("value", value)
        else -> putString("value", value.toString())
    }
}
