/*
 * Pushes the current value of bannerFlow into banner through its update call, once per invocation.
 */
package st.babyli.babylist.feature.registry.main

import unnamed.SpringAnimator
import unnamed.TypedSink

class CollectStateEffect(
    private val banner: SpringAnimator,
    private val bannerFlow: TypedSink,
) {
    suspend operator fun invoke() {
        banner.update(bannerFlow.value)
    }
}
