package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Constants carry lowercase snake_case strings that differ from their Kotlin names.
 */
enum class ApiNoticeDisplayContext {
    @z0f("see_all")
    SeeAll,

    @z0f("home")
    Home,
}
