/*
 * Fetches selectable fonts, maps each to a font model and drops those that map to null. It then
 * reports the result to the fetcher as loaded or failed.
 */
package unnamed

import st.babyli.babylist.model.hostedevents.Font

internal suspend fun FontListFetcher.LoadFontsContinuation(): Result<List<Font>> {
    onFontsLoading()
    val response = repository.fetchSelectableFonts()

    return response.mapCatching { body ->
        (body.userSelectableFonts ?: emptyList())
            .mapNotNull { it.asFontModel() }
    }.also { result ->
        result.getOrNull()?.let { fonts ->
            onFontsLoaded(fonts)
        }
        result.exceptionOrNull()?.let { e ->
            Timber.d(e)
            onFontsLoadFailed(e)
        }
    }
}
