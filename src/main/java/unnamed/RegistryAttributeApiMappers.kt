package unnamed

import st.babyli.babylist.api.model.ApiRegistryAttributeData
import st.babyli.babylist.model.registry.RegistryAttributeData

// The app's wishlist attributes in the API's form, for the create and update requests. Each
// constant has the same name on both sides.

fun RegistryAttributeData.FavoriteColor.toApiFavoriteColor(): ApiRegistryAttributeData.ApiFavoriteColor =
    ApiRegistryAttributeData.ApiFavoriteColor.valueOf(name)

fun RegistryAttributeData.ListSubtype.toApiListSubtype(): ApiRegistryAttributeData.ApiListSubtype =
    ApiRegistryAttributeData.ApiListSubtype.valueOf(name)

fun RegistryAttributeData.Preference.toApiPreference(): ApiRegistryAttributeData.ApiPreference =
    ApiRegistryAttributeData.ApiPreference(
        name = name,
        affinity = ApiRegistryAttributeData.ApiPreference.ApiAffinity.valueOf(affinity.name),
    )

fun RegistryAttributeData.ShoeSize.toApiShoeSize(): ApiRegistryAttributeData.ApiShoeSize =
    ApiRegistryAttributeData.ApiShoeSize(
        group = ApiRegistryAttributeData.ApiShoeSize.ApiGroup.valueOf(group.name),
        size = size,
    )
