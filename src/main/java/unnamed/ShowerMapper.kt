/*
 * Maps an API shower response to a Shower, dropping records that lack an id.
 */
package unnamed

import st.babyli.babylist.api.response.ApiShowerV3
import st.babyli.babylist.model.registry.Shower
import st.babyli.babylist.model.registry.ShowerHost

/**
 * Returns null when the shower id is missing; hosts without an id are skipped, and a missing host
 * name or email becomes an empty string.
 */
internal fun ApiShowerV3.toShower(): Shower? {
    return Shower(
        id = this.id ?: return null,
        dateString = this.date,
        name = this.name,
        hosts = (this.hosts ?: emptyList()).mapNotNull { host ->
            ShowerHost.ExistingHost(
                id = host.id ?: return@mapNotNull null,
                hostEmailSentAt = host.hostEmailSentAt,
                name = host.name ?: "",
                email = host.email ?: "",
            )
        },
    )
}
