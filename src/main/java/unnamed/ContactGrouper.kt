/*
 * Reads contact data rows through the inherited row query and folds them into one group per lookup
 * key, with groups ordered by where their key first appears. Each group keeps the display name of
 * its first row and gets one detail per row sharing that key.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.io.IOException

class ContactGrouper(
    context: Context
): ContentQuery(context) {
    /**
     * Queries the given contact data [uri] and groups the rows by lookup key;
     * rows without a lookup key are skipped.
     */
    @Throws(IOException::class)
    fun queryGroupedContacts(
        uri: Uri,
    ): ArrayList<ContactGroup> {
        val projection = arrayOf(
            "lookup",
            "display_name",
            "mimetype",
            "data1",
            "data2",
            "data3",
        )
        val rows = queryRows(uri, projection)
        // Insertion-ordered map from lookup key to display name plus details, which gives the
        // first-seen order of the result.
        val map = linkedMapOf<String, Pair<String, ArrayList<ContactDetail>>>()
        for (row in rows) {
            // Blank keys are skipped as well as missing ones.
            val lookupKey = row.getString("lookup")
                ?.takeIf { it.isNotBlank() }
                ?: continue
            val displayName = row.getString("display_name").orEmpty()
            // Later rows with the same key only add details and never replace the first row's
            // name, which is empty if that row had none.
            val entry = map.getOrPut(lookupKey) { displayName to ArrayList() }
            entry.second += ContactDetail(
                mimeType = row.getString("mimetype"),
                data1 = row.getString("data1"),
                data2 = row.data2,
                data3 = row.getString("data3"),
            )
        }
        return ArrayList(
            map.map { (lookupKey, pair) ->
                ContactGroup(
                    lookupKey = lookupKey,
                    displayName = pair.first,
                    details = pair.second,
                )
            }
        )
    }
}
