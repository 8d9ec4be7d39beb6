/*
 * Sends the cash fund preferences and, on success, stores the mapped result in the held registry
 * and returns it. A missing registry fails with "Registry was null" before any network call is
 * made. An HTTP 422 ApiException becomes an InvalidFormFieldException when one can be built from
 * the response. Every failure is logged through Timber.
 */
package unnamed

import st.babyli.babylist.api.exception.ApiException
import st.babyli.babylist.api.exception.InvalidFormFieldException
import st.babyli.babylist.api.request.toUpdateRequest
import st.babyli.babylist.model.registry.CashFundPreferences
import timber.log.Timber

// The preferences belong to the held registry, whose id the call's path takes.
suspend fun ActiveRegistryRepository.UpdateCashFundCoroutine(data: CashFundPreferences) = runCatching { requireNotNull(getRegistry2()) { "Registry was null" }.id }
    .fold({ registryApi.updateCashFund(it, data.toUpdateRequest()) }, { Result.failure(it) })
    .mapCatching { responseData ->
        val mapped = CashFundPreferencesMapper.map(responseData)
        // If the registry has become null since the call, the mapped result is still returned, but
        // nothing is stored.
        getRegistry2()
            ?.let { it.copy(cashFundPreferences = mapped) }
            ?.let { updateValue(it) }
        mapped
    }
    .recoverCatching { throwable ->
        if (throwable is ApiException && throwable.response.raw().code == 422) {
            // The original exception is kept when the response yields no form field error.
            throw InvalidFormFieldException.fromResponse(throwable.response) ?: throwable
        }
        // Any other failure is rethrown, so the Result stays a failure.
        throw throwable
    }
    .onFailure {
        Timber.e(it)
    }
