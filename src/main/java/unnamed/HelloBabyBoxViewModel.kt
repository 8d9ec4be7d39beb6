package unnamed

import kotlinx.coroutines.flow.StateFlow
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.hellobabybox.HelloBabyBox
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The free box page of the current registry (its header, the steps to qualify, what is inside and
 * the questions), fetched from the hello baby box call and held for the screens that show it.
 */
class HelloBabyBoxViewModel(
    val repository: HelloBabyBoxApi,
    context: CoroutineDispatcher,
) : CachedRepository<HelloBabyBox>(context) {

    val stateFlow: StateFlow<DataResult<HelloBabyBox>> get() = state

    fun startLoading() = setLoadingState(true)

    fun setHelloBabyBox(helloBabyBox: HelloBabyBox) = updateValue(helloBabyBox)

    override suspend fun fetch(): Result<HelloBabyBox> = FetchHelloBabyBoxLambda(this)()
}
