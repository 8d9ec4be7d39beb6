/*
 * Holds four composable lambdas for header, body, footer and action content. They are built once
 * when the object initializes and are shared by every caller. Each one wraps a HeaderContent,
 * BodyContent, FooterContent or ActionContent object under its own integer key.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.invitereview

import unnamed.BodyContent
import unnamed.ActionContent
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.FooterContent
import unnamed.HeaderContent

// Shared composable lambda singletons, each created once with a fixed key and untracked.
object InviteReviewComposables {
    val headerContent = composableLambdaInstance(1550963195, false, HeaderContent(1))

    val bodyContent = composableLambdaInstance(746739454, false, BodyContent(0))

    val footerContent = composableLambdaInstance(700226069, false, FooterContent(0))

    val actionContent = composableLambdaInstance(-1977237139, false, ActionContent())
}
