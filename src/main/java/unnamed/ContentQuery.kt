/*
 * Queries a content provider and copies each cursor row into an ordered map keyed by the requested
 * projection columns, so callers can read the rows after the cursor is closed. The use block
 * closes the cursor once every row is read. A null URI or a null cursor gives an empty list.
 */
package unnamed

import android.content.Context
import android.database.Cursor
import android.net.Uri

open class ContentQuery(
    val context: Context
) {
    fun queryRows(
        uri: Uri?,
        projection: Array<String>,
        selection: String? = null,
        selectionArgs: Array<String?>? = null,
        sortOrder: String? = null,
    ): List<ContentRow> {
        if (uri == null) {
            return emptyList()
        }

        val rows = mutableListOf<ContentRow>()

        context.contentResolver.query(
            uri,
            projection,
            selection,
            selectionArgs,
            sortOrder,
        )?.use { cursor ->

            val indices: List<Pair<String, Int>> =
                projection.map { it to cursor.getColumnIndex(it) }

            while (cursor.moveToNext()) {
                val values = LinkedHashMap<String, Any?>()
                for (j in indices) {
                    val i = j.second
                    // getColumnIndex returns -1 for a column the cursor lacks, so that key still
                    // appears in the row, with a null value.
                    if (i < 0) {
                        values[j.first] = null
                    } else {
                        values[j.first] = when (cursor.getType(i)) {
                            // Integer columns come back as Long, which data2 narrows with toInt.
                            Cursor.FIELD_TYPE_INTEGER -> cursor.getLong(i)
                            // Floats are read with getString here, not as numbers; blobs are read
                            // as bytes.
                            Cursor.FIELD_TYPE_FLOAT, Cursor.FIELD_TYPE_STRING -> cursor.getString(
                                i,
                            )
                            Cursor.FIELD_TYPE_BLOB -> cursor.getBlob(i)

                            Cursor.FIELD_TYPE_NULL -> null
                            else -> cursor.getString(i)
                        }
                    }
                }
                rows += ContentRow(values)
            }
        }

        return rows
    }

    data class ContentRow(
        val values: LinkedHashMap<String, Any?>,
    ) {
        /**
         * Reads data2 as an Int whatever form it was stored in. For example, the string "3" gives
         * 3, while "x", null or a missing key gives 0.
         */
        val data2: Int
            get() = when (val v = values["data2"]) {
                is Int -> v
                is Long -> v.toInt()
                is String -> v.toIntOrNull() ?: 0
                else -> 0
            }

        fun getString(key: String): String? {
            return values[key]?.toString()
        }
    }
}
