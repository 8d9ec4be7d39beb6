package unnamed

/**
 * mapCatching turns a null userCredit or a mapping exception into a failure handled below.
 */
private suspend fun GroupGiftCreditsLoader.FetchUserCredit(): Result<*> {
    beginLoading()
    return api.getUserCredit()
        .mapCatching { response ->
            val credit = requireNotNull(response.userCredit).toUserCredit()
            updateValue(credit)
            credit
        }
        .onFailure { exception ->
            setError(exception)
            Logger.d(exception)
        }
}
