/*
 * A modifier node that links itself to its element while attached and serves recommendation data.
 * onAttach and onDetach set the element's state and node reference. getRecommendationState asks
 * intrinsicsProvider only while attached and keeps the last non-null answer in cachedResult.
 * getProductCount counts whatever that method returns.
 */
package unnamed

internal class LayoutModifierNode(
    var element: ToolbarRequester,
    var onAttachBlock: suspend () -> Unit,
    var onDetachBlock: suspend () -> Unit,
    var intrinsicsProvider: (IntrinsicsScope) -> JobState?,
) : DelegatingNode(), ObserverScope, RecommendedProductsSource {

    private var sharedState: UnitJob? = null

    /**
     * Starts as JobState.EMPTY and is returned until the provider first gives a non-null state.
     */
    private var cachedResult: JobState = JobState.EMPTY

    private val recommendations: DerivedStateImpl<RecommendationFlow> =
        FlowBuilders.derivedState { RecommendationFlow(this) }

    override fun getProductCount(scope: IntrinsicsScope): Long = (getRecommendationState(scope).count())

    override fun onDetach() {
        val element = element
        element.state = AttachState.Detached
        element.node = null
    }

    override fun onAttach() {
        val element = element
        element.state = AttachState.Attached
        element.node = this
    }

    override fun getRecommendationFlow(): RecommendationFlow {
        return recommendations.value
    }

    override fun getRecommendationState(scope: IntrinsicsScope): JobState {
        // While detached, the provider is not called and the last cached state is returned.
        if (!isAttached) return cachedResult
        val state = intrinsicsProvider(scope)
        if (state == null) {
            return cachedResult
        }
        cachedResult = state
        return state
    }
}
