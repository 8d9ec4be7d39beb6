package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import st.babyli.babylist.feature.healthbanner.HomeNoticesMapper
import st.babyli.babylist.feature.healthbanner.HomeNoticesMapper.InsuranceValidationData
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.home.HomeItem
import st.babyli.babylist.model.valueOrNull
import kotlinx.coroutines.flow.StateFlow

/**
 * The insurance data of the free breast pump notice, read afresh from every state of the home
 * feed; null while the feed holds no items or no such notice.
 */
class InsuranceFlow(
    homeInput: StateFlow<DataResult<List<HomeItem>>>,
    homeNoticesMapper: HomeNoticesMapper,
) : Flow<InsuranceValidationData?> by (
    homeInput.map { HomeNoticesMapper.fromHomeItems(it.valueOrNull) }.distinctUntilChanged()
)
