package st.babyli.babylist.feature.registry.regitemdetails.groupgift

/** The group gift sheet's views: the introduction, or the goal of a gift not yet or already on. */
object GroupGiftModal {
    enum class ModalView { INFORMATIONAL, PREVIEW, EDIT_GOAL }
}
