/*
 * Redeems the given credit ids through the fragment's userCreditRepository and reports the outcome
 * on its host activity. run must be called from a coroutine and suspends for the request. On
 * success it hides the loading indicator and shows a non-cancelable message with the formatted
 * amount. On failure it hides loading and passes the error to ApiErrorUtils.
 */
package unnamed

import com.google.android.material.dialog.MaterialAlertDialogBuilder

class FetchCreditCoroutine(
    private val fragment: GroupGiftFragment2,
    private val ids: ArrayList<Int>,
    private val amount: Double,
) {

        suspend fun run() {
                val result = fragment.userCreditRepository.postRedemptions(ids)

                if (result.isSuccess) {
                    fragment.hostActivity.hideLoading()

                    // The dialog is skipped when the activity is finishing or destroyed, but
                    // loading has already been hidden either way.
                    if (!fragment.hostActivity.isFinishing && !fragment.hostActivity.isDestroyed) {
                        MaterialAlertDialogBuilder(fragment.hostActivity).run {
                        setMessage(
                            fragment.hostActivity.getString(
                                R.string.credit_received_to_wallet,
                                CurrencyFormatter.format(amount)
                            )
                        )
                        setCancelable(false)
                        setConfirmButton(R.string.done) {

                        }
                        show()
                    }

                }

                }
                // Checked after the success branch, and only a result that carries an exception
                // takes this path.
                result.exceptionOrNull()?.let {
                    fragment.hostActivity.hideLoading()
                    ApiErrorUtils.handleError(it)
                }

        }
    }
