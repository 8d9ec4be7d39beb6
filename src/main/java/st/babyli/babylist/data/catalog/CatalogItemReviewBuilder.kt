/*
 * Builds CatalogItemReview objects from either a ReviewResponse or a raw JSONObject. Both paths
 * use reviewDate to parse the creation date.
 */
package st.babyli.babylist.data.catalog

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

import st.babyli.babylist.network.responses.ReviewResponse

class CatalogItemReviewBuilder {

    companion object {

        /**
         * Parses yyyy-MM-dd text in Locale.US into a Calendar at midnight in the default time
         * zone. It returns null when the text does not match.
         */
        private fun reviewDate(dateString: String): Calendar? {
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val calendar = Calendar.getInstance()

            try {
                calendar.setTime(format.parse(dateString))
            } catch (e: ParseException) {
                e.printStackTrace()
                return null
            }

            return calendar
        }

        fun build(response: ReviewResponse): CatalogItemReview? {
            try {
                val id = response.id
                val userName = response.userName
                // A missing rating becomes 0, so this path never passes a null rating.
                val rating = response.rating ?: 0
                val content = response.content
                val createdOn = reviewDate(response.createdAt)

                // If reviewDate returned null, createdOn!! throws NullPointerException, which the
                // JSONException handler does not catch.
                return CatalogItemReview(id, userName, content, rating.toDouble(), createdOn!!)

            } catch (e: JSONException) {
                e.printStackTrace()
                return null
            }
        }


        fun build(response: JSONObject): CatalogItemReview? {
            try {
                // A missing id, user_name, content or created_at makes getInt or getString throw
                // JSONException, so the method returns null.
                val id = response.getInt("id")
                val userName = response.getString("user_name")
                // A missing or non-numeric rating makes getDouble throw, and that case maps to 0.0
                // instead of failing the whole review.
                val rating = try {
                    response.getDouble("rating")
                } catch (e: JSONException) {
                    0.0
                }
                val content = response.getString("content")
                val createdOn = reviewDate(response.getString("created_at"))

                return CatalogItemReview(id, userName, content, rating, createdOn!!)

            } catch (e: JSONException) {
                e.printStackTrace()
                return null
            }

        }
    }
}
