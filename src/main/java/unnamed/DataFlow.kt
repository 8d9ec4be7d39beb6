package unnamed

import st.babyli.babylist.model.DataResult

/** A flow of a repository's loading results for a [T]. */
typealias DataFlow<T> = kotlinx.coroutines.flow.Flow<DataResult<T>>
