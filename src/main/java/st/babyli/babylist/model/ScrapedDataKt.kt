/*
 * Maps each ScrapedData pair to an ApiScrapedData with the same key and value, keeping list order.
 */
package st.babyli.babylist.model

import st.babyli.babylist.api.model.ApiScrapedData

fun List<ScrapedData>.toApiScrapedData(): List<ApiScrapedData> {
    return this.map { scrapedData ->
        ApiScrapedData(
            scrapedData.key,
            scrapedData.value
        )
    }
}
