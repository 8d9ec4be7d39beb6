/*
 * A callback interface whose composable onResult receives a ConsumerAdapter.
 */
package unnamed

import androidx.compose.runtime.Composable

interface ResultCallback6<in Result> {
    @Composable
    fun onResult(result: ConsumerAdapter)
}
