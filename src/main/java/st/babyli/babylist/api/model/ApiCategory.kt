package st.babyli.babylist.api.model

import P8.b_2

/**
 * All fields default to null, so a partial category still builds. description is Any?, so its
 * shape is not fixed here.
 */
data class ApiCategory(
    @b_2("id")
    val id: Int? = null,
    @b_2("is_deletable")
    val isDeletable: Boolean? = null,
    @b_2("is_private")
    val isPrivate: Boolean? = null,
    @b_2("position")
    val position: Int? = null,
    @b_2("title")
    val title: String? = null,
    @b_2("is_editable")
    val isEditable: Boolean? = null,
    @b_2("allows_manual_add")
    val allowsManualAdd: Boolean? = null,
    @b_2("description")
    val description: Any? = null,
)
