package unnamed

import st.babyli.babylist.model.health.HealthInsuranceVerifierPump
import kotlinx.coroutines.CoroutineDispatcher

/** The breast pumps an eligible insurance covers, as the health validator shows them. */
class PumpRepository(
    private val api: HealthInsuranceVerifierApi,
    context: CoroutineDispatcher,
) : CachedRepository<List<HealthInsuranceVerifierPump>>(context) {
    val pumps = state

    override suspend fun fetch(): Result<List<HealthInsuranceVerifierPump>> =
        api.getPumps().map { pumps -> pumps.map { HealthInsuranceVerifierPump(it.imageUrl.orEmpty(), it.title.orEmpty()) } }
}
