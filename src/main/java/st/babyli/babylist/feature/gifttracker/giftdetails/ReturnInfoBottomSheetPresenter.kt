/*
 * Builds the return-info sheet state from the screen's giver name and email, and routes the
 * sheet's two actions to activity launches. The body text is a formatted string resource carrying
 * the giver's name in bold, and the event handler is remembered across recompositions.
 */
package st.babyli.babylist.feature.gifttracker.giftdetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import unnamed.ComposeEmail
import unnamed.DeeplinkNavigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ShareIntent
import unnamed.StringResolver
import unnamed.annotateStringsWithBoldStyle
import st.babyli.babylist.R

class ReturnInfoBottomSheetPresenter(
    private val screen: ReturnInfoBottomSheetScreen,
    private val resources: StringResolver,
    private val navigator: DeeplinkNavigator,
) : Presenter<ReturnInfoBottomSheetScreen.State> {
    @Composable
    override fun present(): ReturnInfoBottomSheetScreen.State {
        // The name is first formatted into the resource string, and that same name is then handed
        // to the bold annotation so its text in the result is styled.
        val title = resources.getString(R.string.return_info_bottom_sheet_presenter_title, screen.giftGiverName)
            .annotateStringsWithBoldStyle(screen.giftGiverName)

        // Keyed on this presenter, so the lambda is created once per presenter instance and each
        // State keeps the same eventSink; request-instructions shares to the giver's email, chat
        // starts an email compose.
        var eventSink = remember(this) {
            { event: ReturnInfoBottomSheetScreen.Event ->
                when (event) {
                    is ReturnInfoBottomSheetScreen.Event.OnClickRequestInstructions ->
                        navigator.startActivity(ShareIntent.Generic(screen.giftGiverEmail), null)

                    is ReturnInfoBottomSheetScreen.Event.OnClickChat ->
                        navigator.startActivity(ComposeEmail, null)
                }
                // Ending with Unit makes the lambda type (Event) -> Unit, whatever navigator.startActivity
                // returns.
                Unit
            }
        }
        return ReturnInfoBottomSheetScreen.State(
            bodyText = title,
            email = screen.giftGiverEmail,
            eventSink = eventSink
        )
    }

    fun interface Factory {
        fun create(screen: ReturnInfoBottomSheetScreen): ReturnInfoBottomSheetPresenter
    }
}
