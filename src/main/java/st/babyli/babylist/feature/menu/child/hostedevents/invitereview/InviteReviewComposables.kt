package st.babyli.babylist.feature.menu.child.hostedevents.invitereview

import unnamed.BodyContent
import unnamed.ActionContent
import unnamed.ComposeLambda
import unnamed.FooterContent
import unnamed.HeaderContent

// Shared composable lambda singletons, each created once with a fixed key and untracked.
object InviteReviewComposables {
    /**
     * Fields initialise once, on first access to the object, so every caller shares these same
     * lambda instances.
     */
    val headerContent = ComposeLambda(1550963195, false, HeaderContent(1))

    val bodyContent = ComposeLambda(746739454, false, BodyContent(0))

    val footerContent = ComposeLambda(700226069, false, FooterContent(0))

    val actionContent = ComposeLambda(-1977237139, false, ActionContent())
}
