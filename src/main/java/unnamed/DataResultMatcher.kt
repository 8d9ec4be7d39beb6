/*
 * True for Success or Failure, and false for any other DataResult subtype.
 */
package unnamed

import st.babyli.babylist.model.DataResult

class DataResultMatcher {
    suspend fun matches(result: DataResult<*>): Boolean =
        result is DataResult.Success || result is DataResult.Failure
}
