/*
 * Posts an address update and turns the outcome into an AddressCorrectionResult. On success the
 * registry is refreshed and the server's address is returned, or the submitted address if the body
 * has none. A 422 ApiException counts as a correction: its error body becomes Recommended when it
 * suggests an address and Unrecognized otherwise, both with field errors. Any other failure, a
 * missing error body, or one that fails to parse comes back as Result.failure.
 */
package unnamed

import java.io.IOException
import com.google.gson.JsonParseException
import logging.AppLog
import st.babyli.babylist.api.exception.ApiException
import st.babyli.babylist.api.request.AddressRequest
import st.babyli.babylist.api.response.AddressV2Response
import st.babyli.babylist.model.Address
import st.babyli.babylist.model.AddressFieldErrors
import unnamed.AddressCorrector.AddressCorrectionResult

class UpdateAddressLambda(private val address: Address,
                          private val addressType: Int?,
                          private val useSuggested: Boolean?,
                          private val forceUpdate: Boolean?,
                          private val repository: AddressCorrector) {

    /**
     * Delegates to the extension below, using the values captured at construction.
     */
    suspend operator fun invoke(scope: ContextProvider): Result<AddressCorrectionResult> {

        return repository.updateV2(address, addressType, useSuggested, forceUpdate)
    }

    private suspend fun AddressCorrector.updateV2(address: Address,
                                                  addressType: Int?,
                                                  useSuggestedAddress: Boolean?,
                                                  forceUpdate: Boolean?): Result<AddressCorrectionResult> {

        val addressRequest = AddressRequest.fromAddress(address, addressType, useSuggestedAddress, forceUpdate)

        val response = addressService.postAddressV2(addressRequest)

        // The registry refresh runs only for a successful post, before the response is converted.
        if (response.isSuccess) {

            registryProvider.refreshRegistry()
        }

        response.exceptionOrNull()?.let { AppLog.error(it) }

        if (response.isSuccess) {

            // Null text fields become empty strings, and if the body or its address is null the
            // submitted address is returned as is.
            val converted = response.getOrNull()?.address?.run {

                Address(address1 = address1 ?: "",
                        address2 = address2 ?: "",
                        city = city ?: "",
                        country = country ?: "",
                        name = name ?: "",
                        needsConfirmation = needsConfirmation.orFalse(),
                        phone = phone ?: "",
                        state = state ?: "",
                        zip = zip ?: "")
            } ?: address

            return Result.success(AddressCorrectionResult.Updated(converted))
        }

        // Makes sure there is an exception to log and to return on every failure path below.
        val exception = response.exceptionOrNull() ?: Exception(
                "updateAddress had null exception")

        AppLog.error(exception)

        val apiException = exception as? ApiException

        // Only code 422 is read as an address correction; e.g. a 500 or a non-API exception is
        // returned as a failure with the exception it came with.
        return if (apiException != null && apiException.code == 422) {

            val errorBody = apiException.response.errorBody()

            if (errorBody != null) {

                // Parses the error body with the API client's Retrofit converter for
                // AddressV2Response, passing no annotations.
                val converter = apiClient.retrofit().responseBodyConverter<AddressV2Response>(
                        AddressV2Response::class.java, arrayOf<Annotation>())

                // I/O and JSON parse errors are logged and treated as no body, which leads to the
                // IllegalArgumentException failure below.
                val recommendedAddressResponse = try {
                    converter.convert(errorBody)
                }
                catch (e: IOException) {
                    AppLog.error(e)
                    null
                }
                catch (e: JsonParseException) {
                    AppLog.error(e)
                    null
                }

                if (recommendedAddressResponse == null) {

                    Result.failure(IllegalArgumentException("Could not convert error body to AddressV2Response"))
                }
                else {

                    // Missing field errors become an empty AddressFieldErrors, so both correction
                    // results always carry one.
                    val fieldErrors = recommendedAddressResponse.fieldErrors?.let { fieldErrors ->

                        AddressFieldErrors(name = fieldErrors.name,
                                           address1 = fieldErrors.address1,
                                           address2 = fieldErrors.address2,
                                           city = fieldErrors.city,
                                           state = fieldErrors.state,
                                           general = fieldErrors.general,
                                           zip = fieldErrors.zip,
                                           base = fieldErrors.base)
                    } ?: AddressFieldErrors()

                    // Unlike the success mapping, needsConfirmation is not passed here, so it
                    // takes the default that Address declares.
                    val updatedAddressIncluded = recommendedAddressResponse.recommendedAddress?.run {

                        Address(address1 = address1 ?: "",
                                address2 = address2 ?: "",
                                city = city ?: "",
                                country = country ?: "",
                                name = name ?: "",
                                phone = phone ?: "",
                                state = state ?: "",
                                zip = zip ?: "")
                    }

                    // With a suggested address the result is Recommended and holds both addresses;
                    // without one, Unrecognized keeps only the original.
                    if (updatedAddressIncluded != null) {

                        Result.success(AddressCorrectionResult.Recommended(originalAddress = address, recommendedAddress = updatedAddressIncluded, fieldErrors = fieldErrors))
                    }
                    else Result.success(AddressCorrectionResult.Unrecognized(originalAddress = address, fieldErrors = fieldErrors))
                }
            }
            else Result.failure(exception)
        }
        else Result.failure(exception)
    }
}
