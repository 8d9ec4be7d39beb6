package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * automaticallyEnrolled defaults to false when omitted, yet may still be null, so treat null as
 * its own case.
 */
data class ApiBundledShippingSettings(
  @z0f("consolidation_choice") val consolidationChoice: String? = null,

  @z0f("automatically_enrolled") val automaticallyEnrolled: Boolean? = false
)
