package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * description is typed Any?, so readers must check its runtime type; every field may be null.
 */
data class ApiRegistryCategory(
    @z0f("id")
    val id: Int? = null,

    @z0f("is_deletable")
    val isDeletable: Boolean? = null,

    @z0f("is_private")
    val isPrivate: Boolean? = null,

    @z0f("position")
    val position: Int? = null,

    @z0f("title")
    val title: String? = null,

    @z0f("is_editable")
    val isEditable: Boolean? = null,

    @z0f("allows_manual_add")
    val allowsManualAdd: Boolean? = null,

    @z0f("description")
    val description: Any? = null,
)
