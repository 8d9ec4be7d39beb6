/*
 * No-argument callback that runs one action chosen by `kind`, casting `target` to the type that
 * action needs. Kind 0 moves a text cursor and returns true. Kind 4 returns the pager page being
 * shown or scrolled to. Kind 5 checks an email and either shows an error or submits it. The other
 * kinds send a single event or action. Every kind except 0 and 4 returns Unit.
 */
package unnamed

import android.util.Patterns
import kotlin.math.abs
import st.babyli.babylist.feature.login.LoginActivity
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsNewOrderScreen

class MultiActionLambda2(
    private val target: Any,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val node = target as SelectionHandleNode
                // The cursor of the selection's owner layout is moved to the node's current layout
                // position.
                val lastPosition = node.bridge.selection
                val newPosition = node.layoutInfo.position
                (lastPosition.owner as TextSelectionLayout).cursorState.update(newPosition)

                return true
            }
            1 -> (target as ConsumerAdapter).accept(EmptyEvent)

            2 -> (target as HomeHeaderState).onAction(HomeUiAction.GoToAddShower)

            3 -> (target as InsertCardsNewOrderScreen.Resource).eventSink(InsertCardsNewOrderScreen.Event.OnContinuePressed)

            4 ->
            {
                (target as PagerScrollState).run {
                    val rememberedLayoutInfo = scrollableState
                    val visibleItemsInfo = scrollTarget
                    // Page the scroll is heading to, or the current one when not scrolling
                    val currentPosition =
                        if (!rememberedLayoutInfo.isScrollInProgress()) {
                            currentPage()
                        } else if (visibleItemsInfo.intValue() != -1) {
                            visibleItemsInfo.intValue()
                        } else {
                            val itemThumbOffset = offsetFraction()
                            val density = this.density
                            // The threshold is the smaller of toPx(56f) and half a page, as a
                            // fraction of a page. If toPx(56f) is 147 and a page is 1000, then
                            // 0.147. An offset of 0.2 then moves one page ahead when scrolling
                            // forward.
                            val itemThumbMainAxisSize = minOf(density.toPx(56f), pageSize() / 2f)
                            if (abs(itemThumbOffset) >= abs(itemThumbMainAxisSize / pageSize())) {
                                firstVisiblePage + if (isScrollingForward()) 1 else 0
                            } else {
                                currentPage()
                            }
                        }

                    return coerceInPage(currentPosition)
                }
            }

            5 -> {
                (target as EmailFragment).run {
                    val currentInput = emailInput.value
                    val trimmedInput = currentInput.trim()
                    val emailValidation = if (currentInput.isBlank()) {
                        EmailValidation.EmailError.Blank
                    } else if (Patterns.EMAIL_ADDRESS.matcher(trimmedInput).matches()) {
                        EmailValidation.Valid(trimmedInput)
                    } else {
                        EmailValidation.EmailError.Generic
                    }
                    when (emailValidation) {
                        EmailValidation.EmailError.Blank ->
                            emailError.value = getString(R.string.email_error_blank)
                        EmailValidation.EmailError.Generic ->
                            emailError.value = getString(R.string.generic_error_message)
                        is EmailValidation.Valid ->
                            (requireActivity() as LoginActivity).onFormSubmit(emailValidation.value)
                    }
                }
            }

            else ->
                (target as BundledShippingFragment).viewModel.dispatch(ShippingChoiceAction.ResetSnackbar)
        }
        return Unit
    }
}
