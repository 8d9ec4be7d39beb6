/*
 * Posts one bulk invitation for the emails and message, refreshes the registry's guests only after
 * the post succeeds, and maps the result to Unit. A 422 failure whose form-field messages join
 * into non-blank text becomes a FormFieldException, with one message per line. Any other failure
 * keeps its exception, and every final failure is logged.
 */
package unnamed

import st.babyli.babylist.api.exception.ApiException
import st.babyli.babylist.api.exception.InvalidFormFieldException
import st.babyli.babylist.api.request.BulkInvitationsRequest
import timber.log.Timber

suspend fun sendBulkInvitations(
    emails: List<String>,
    inviteMessage: String,
    repository: GuestListRepository,
    registryId: String,
): Result<Unit> =
    BulkInvitationsRequest(emails, inviteMessage)
        .let { request -> repository.api.postBulkInvitations(registryId, request) }
        .onSuccess { repository.refreshGuests(registryId) }
        .map { }
        .recoverCatching { exception ->
            if (exception is ApiException && exception.response.raw().code == 422) {
                // A parse error, a null result, no fields or blank text all produce null here, so
                // the original exception is rethrown below.
                runCatching<InvalidFormFieldException?> {
                    // if we fail to retrieve what field errored, we just raise the exception
                    InvalidFormFieldException.fromResponse(exception.response)
                }.map { it?.fields?.map { field -> field.messages }?.flatten()?.joinToString("\n")?.ifBlank { null } }
                    .getOrNull()
                    ?.let { mergedErrorMessage ->
                        throw FormFieldException(mergedErrorMessage)
                    }
            }

            // nothing matched, pass it onwards
            throw exception
        }
        .onFailure { exception ->
            Timber.e(exception)
        }
