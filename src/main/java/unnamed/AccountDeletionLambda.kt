/*
 * Deletes the account through the owner fragment's repository and dismisses the activity's
 * progress indicator on success and on failure; a failure is also passed to ApiErrorUtils.convert.
 */
package unnamed

class AccountDeletionLambda(
    private val owner: AccountSettingsFragment) {
    suspend fun label() {
        val res = owner.accountDeletionRepository.deleteAccount()
        if (res.isSuccess) {
            owner.requireBaseActivity().dismissProgress()
        }
        res.onFailure {
            owner.requireBaseActivity().dismissProgress()
            ApiErrorUtils.convert(it)
        }
    }
}
