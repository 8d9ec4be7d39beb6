package st.babyli.babylist.api.model

import S9.b_2

/**
 * Each annotated string differs from its constant name in leading case. Keep the strings unchanged
 * when renaming a constant.
 */
enum class ApiHomeItemType {
    @b_2("registryHomeHeader")
    RegistryHomeHeader,

    @b_2("registrySummary")
    RegistrySummary,

    @b_2("registryHomeNotices")
    RegistryHomeNotices,

    @b_2("addItemsStores")
    AddItemsStores,

    @b_2("registryHomeTransferRegistries")
    RegistryHomeTransferRegistries,

    @b_2("registryHomeProducts")
    RegistryHomeProducts,

    @b_2("registryHomeGuides")
    RegistryHomeGuides,
}
