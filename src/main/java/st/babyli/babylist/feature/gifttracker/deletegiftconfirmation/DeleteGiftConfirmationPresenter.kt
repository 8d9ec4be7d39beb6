/*
 * Turns a DeleteGiftConfirmationScreen into the sheet's State, resolving every piece of text
 * through the injected StringResolver. The header comes from the type's titleResId, while the
 * body, warning and highlighted text are picked per type. For RESERVATION, name-bearing strings
 * are used when a giver name is present and anonymous ones otherwise. The event sink turns Delete
 * into a type-specific success message and finishes the overlay's navigator with Result.Delete,
 * which ends the overlay. The rejecting path never reaches this class.
 */
package st.babyli.babylist.feature.gifttracker.deletegiftconfirmation

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import com.slack.circuit.overlay.OverlayNavigator as ConsumerAdapter
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.StringResolver
import unnamed.AppColors as ThemeColors
import unnamed.annotatedStringWithHighlight
import st.babyli.babylist.R

class DeleteGiftConfirmationPresenter(
    private val screen: st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationScreen,
    private val navigator: ConsumerAdapter<DeleteGiftConfirmationOverlay.Result>,
    private val stringResources: StringResolver,
) : Presenter<st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationScreen.State> {

    /**
     * Takes only the per-overlay values; the StringResolver is a constructor argument not supplied
     * through this interface.
     */
    fun interface Factory {
        fun create(
            screen: st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationScreen,
            navigator: ConsumerAdapter<DeleteGiftConfirmationOverlay.Result>,
        ): DeleteGiftConfirmationPresenter
    }

    /**
     * Nothing is remembered here, so all strings are re-resolved on each call; the output depends
     * only on the immutable screen and the resolver.
     */
    @Composable
    override fun present(): st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationScreen.State {
        val type = screen.type
        val giftGiverName = screen.giftGiverName

        val headerTextResId = type.titleResId
        // This when has no else branch, so adding a Type constant stops compilation here until the
        // new type gets its own body text.
        val body = when (type) {
            st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationScreen.Type.STANDARD -> stringResources.getString(R.string.gift_registry_delete_confirmation_remove_gift_title)
            st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationScreen.Type.CASH_FUND_CONTRIBUTION -> stringResources.getString(R.string.gift_registry_delete_confirmation_remove_cash_fund_desc)
            st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationScreen.Type.FAVOR -> stringResources.getString(R.string.gift_registry_delete_confirmation_remove_favor_desc)
            st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationScreen.Type.RESERVATION -> {
                // For example, a reservation by a named giver formats the name into the string,
                // while a null name falls back to the anonymous variant with no format argument.
                if (giftGiverName != null) {
                    stringResources.getString(R.string.gift_registry_remove_reservation_confirmation_title, giftGiverName)
                } else {
                    stringResources.getString(R.string.gift_registry_remove_reservation_confirmation_anonymous_title)
                }
            }
        }

        // Unlike the body, this uses else, so every non-reservation type, including any new one,
        // gets the same generic warning.
        val warningText = when (type) {
            st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationScreen.Type.RESERVATION -> {
                if (giftGiverName != null) {
                    stringResources.getString(R.string.gift_registry_remove_reservation_confirmation_description, giftGiverName)
                } else {
                    stringResources.getString(R.string.gift_registry_remove_reservation_confirmation_anonymous_description)
                }
            }
            else -> stringResources.getString(R.string.gift_registry_delete_confirmation_warning)
        }

        // The tappable span uses the accent colour. The rest of the text uses the primary text
        // colour.
        val foreground = ThemeColors.accent.main
        val secondaryForeground = ThemeColors.text.primary

        // STANDARD and FAVOR share one highlighted text; the highlight string is styled with the
        // accent colour inside the full text.
        val annotatedBody = when (type) {
            st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationScreen.Type.STANDARD,
            st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationScreen.Type.FAVOR,
                -> annotatedStringWithHighlight(
                fullText = stringResources.getString(R.string.gift_registry_remove_list_item_description),
                highlight = stringResources.getString(R.string.gift_registry_remove_list_item_description_action_text),
                baseStyle = SpanStyle(color = secondaryForeground),
                highlightStyle = SpanStyle(color = foreground),
            )

            // No highlighted text for cash fund contributions, so the State's tooltipText is null.
            st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationScreen.Type.CASH_FUND_CONTRIBUTION -> null

            // The full text depends on whether a giver name exists, but the highlighted action
            // text is the same in both cases.
            st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationScreen.Type.RESERVATION -> {
                val fullText = if (giftGiverName != null) {
                    stringResources.getString(R.string.gift_registry_remove_reservation_notification_description_with_name, giftGiverName)
                } else {
                    stringResources.getString(R.string.gift_registry_remove_reservation_notification_description_anonymous)
                }
                annotatedStringWithHighlight(
                    fullText = fullText,
                    highlight = stringResources.getString(R.string.gift_registry_remove_reservation_notification_action_text),
                    baseStyle = SpanStyle(color = secondaryForeground),
                    highlightStyle = SpanStyle(color = foreground),
                )
            }
        }

        // line1 carries the body and line2 the warning; the content function maps them to the
        // sheet's body and warning text.
        return st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationScreen.State(
            headerResId = headerTextResId,
            line1 = body,
            line2 = warningText,
            tooltipText = annotatedBody,
            eventSink = { event ->
                when (event) {
                    st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationScreen.Event.Delete -> {
                        // The message is chosen at the moment Delete is sent, not when the state
                        // is built; STANDARD and CASH_FUND_CONTRIBUTION share the same message.
                        val successMessage = when (screen.type) {
                            st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationScreen.Type.STANDARD -> stringResources.getString(R.string.gift_registry_gift_removed_message_1)
                            st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationScreen.Type.CASH_FUND_CONTRIBUTION -> stringResources.getString(R.string.gift_registry_gift_removed_message_1)
                            st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationScreen.Type.FAVOR -> stringResources.getString(R.string.gift_registry_gift_removed_message_2)
                            st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationScreen.Type.RESERVATION -> {
                                if (screen.giftGiverName != null) {
                                    stringResources.getString(R.string.gift_registry_remove_reservation_success_title, screen.giftGiverName)
                                } else {
                                    stringResources.getString(R.string.gift_registry_remove_reservation_success_anonymous_title)
                                }
                            }
                        }
                        // Finishing ends the overlay and delivers the message to whoever showed
                        // it.
                        navigator.finish(
                            DeleteGiftConfirmationOverlay.Result.Delete(successMessage)
                        )
                    }
                }
            },
        )
    }
}
