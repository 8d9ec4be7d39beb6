/*
 * Converts a registry Shower into its request payload, returning null when shower is null.
 */
package unnamed

import st.babyli.babylist.api.request.ShowerRequest
import st.babyli.babylist.model.registry.Shower
import st.babyli.babylist.model.registry.ShowerHost

fun toShowerRequest(shower: Shower?, visible: Boolean?): ShowerRequest.Shower? {
    return shower?.let {
        // New hosts get sendShowerKitEmail true and no id; existing hosts keep their id and
        // hostEmailSentAt with sendShowerKitEmail false.
        val hosts = it.hosts.map { host ->
            when (host) {
                is ShowerHost.NewHost -> {
                    ShowerRequest.ShowerHost(
                        email = host.email,
                        sendShowerKitEmail = true,
                        name = host.name,
                    )
                }
                is ShowerHost.ExistingHost -> {
                    ShowerRequest.ShowerHost(
                        id = host.id,
                        email = host.email,
                        sendShowerKitEmail = false,
                        name = host.name,
                        hostEmailSentAt = host.hostEmailSentAt
                    )
                }
            }
        }

        // visible is passed through unchanged as copyMe, including null.
        ShowerRequest.Shower(
            hosts = hosts,
            copyMe = visible,
            date = shower.dateString,
            name = shower.name
        )
    }
}
