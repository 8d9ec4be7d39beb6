/*
 * Holds a composable lambda; the type parameter P is not used by any member.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

class ContentHolder<P>(val content: ComposableLambda)
