package unnamed

/** Extra properties an [Event] carries. */
sealed interface EventMetadata {
    val properties: List<Pair<String, Any?>>

    /** The ids of the context the event happened in; the eligibility ids name a state and an insurance. */
    data class Contextual(
        val contextId: Long?,
        val eligibilityStateId: Long?,
        val eligibilityInsuranceId: Long?,
    ) : EventMetadata {
        override val properties: List<Pair<String, Any?>>
            get() = listOf(
                "contextId" to contextId,
                "eligibilityStateId" to eligibilityStateId,
                "eligibilityInsuranceId" to eligibilityInsuranceId,
            )
    }
}
