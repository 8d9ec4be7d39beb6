/*
 * Holds one review; rating may be null, while createdOn is always a Calendar.
 */
package st.babyli.babylist.data.catalog

import java.util.Calendar

class CatalogItemReview(val id: Int,
                        val username: String,
                        val content: String,
                        val rating: Double?,
                        val createdOn: Calendar)
{
}
