package unnamed

import st.babyli.babylist.model.DataResult

/** Matches any result that is no longer loading. */
val notLoadingFilter: suspend (DataResult<*>) -> Boolean = { it !is DataResult.Loading }
