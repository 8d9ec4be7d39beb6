/*
 * Holds a cancellation signal, an executor and a callback, and when invoked answers a
 * last-used-account credential request. It builds a restore-type credential from the request's iD,
 * wraps it in a response, and hands the response to an executor callback through runIfNotCanceled.
 * Failures are routed the same way to an error callback.
 */
package unnamed

import android.os.CancellationSignal
import java.util.concurrent.Executor
import kotlin.jvm.internal.Lambda

class CredentialRestoreLambda : Lambda<Unit>, Function1<GetLastUsedAccountCredentialRequest?, Unit> {

	val `$cancellationSignal`: CancellationSignal
	val `$executor`: Executor
	val `$callback`: CredentialCallback<LastUsedAccountCredentialResponse, CredentialRequestError>

	constructor(
		provider: CredentialProviderBridge,
		`$cancellationSignal`: CancellationSignal,
		`$executor`: Executor,
		`$callback`: CredentialCallback<LastUsedAccountCredentialResponse, CredentialRequestError>
	) : super(1) {
		this.`$cancellationSignal` = `$cancellationSignal`
		this.`$executor` = `$executor`
		this.`$callback` = `$callback`
	}

	/**
	 * Called with the request; builds a restore-credential response from the request's iD and
	 * sends it to the callback on the executor, unless the signal was cancelled. Any exception
	 * thrown while building the response goes to the error callback instead, under the same
	 * cancellation check.
	 */
	override operator fun invoke(`$this$getLastUsedAccountCredential`: GetLastUsedAccountCredentialRequest?) {
		val `$callback` = `$callback`
		val `$executor` = `$executor`
		val `$cancellationSignal` = `$cancellationSignal`
		try {
			// The credential factory is the RestorableCredential companion object.
			val credentialFactory: RestorableCredential.Companion? = RestorableCredential.Companion
			val response = LastUsedAccountCredentialResponse(
				credentialFactory!!.createFrom(
					"androidx.credentials.TYPE_RESTORE_CREDENTIAL",
					`$this$getLastUsedAccountCredential`!!.iD
				)
			)
			CredentialControllerSupport.runIfNotCanceled(
				`$cancellationSignal`,
				ExecutorCallback(`$executor`, `$callback`, response)
			)
		} catch (e: Exception) {
			CredentialControllerSupport.runIfNotCanceled(
				`$cancellationSignal`,
				ExecutorErrorCallback(`$callback`, e, `$executor`)
			)
		}
	}
}
