package unnamed

import st.babyli.babylist.api.exception.ApiException
import st.babyli.babylist.api.exception.InvalidFormFieldException
import st.babyli.babylist.api.request.toUpdateRequest
import st.babyli.babylist.model.registry.CashFundPreferences

suspend fun RegistryRepository2.UpdateCashFundCoroutine(data: CashFundPreferences) = registryApi
    .updateCashFund(data.toUpdateRequest())
    .mapCatching { responseData ->
        val mapped = CashFundPreferencesMapper.map(responseData)
        // The cached registry is updated only if present, and the mapped preferences are returned
        // either way.
        getRegistry2()
            ?.let { it.copy(cashFundPreferences = mapped) }
            ?.let { updateRegistry(it) }
        mapped
    }
    .recoverCatching { throwable ->
        if (throwable is ApiException && throwable.response.raw().code() == 422) {
            throw InvalidFormFieldException.fromResponse(throwable.response)
        }
        throw throwable
    }
    .onFailure {
        ErrorLogger.e(it)
    }
