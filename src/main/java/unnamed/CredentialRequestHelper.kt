/*
 * Holds small static helpers and one suspending credential call. The helpers build a console
 * address from two ids, check a float array for a 4x4 identity matrix, and move or replace items
 * in a list without changing the caller's list. getCredential suspends the coroutine, picks a
 * provider from the request's options and the API level, and hands it the request, a cancellation
 * signal and a callback that wraps the continuation. If no provider is found, it reports the
 * failure through that same callback.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.CancellationSignal
import kotlinx.coroutines.suspendCancellableCoroutine

class CredentialRequestHelper {

   companion object {

      @JvmStatic
      fun buildConsoleUrl(projectId: String, appId: String): String {
         return "https://console.firebase.google.com/project/${projectId}/performance/app/android:${appId}"
      }


      @JvmStatic
      fun isIdentityMatrix(matrixData: FloatArray): Boolean {

         // An array shorter than 16 entries can't hold a 4x4 matrix, so it counts as not identity;
         // a longer array is judged only on its first 16 entries.
         if( matrixData.size < 16 ) {
            return false
         }

         // Exact comparisons: indices 0, 5, 10 and 15 must be 1.0f and all others 0.0f. A value of
         // 0.9999f fails, NaN fails, and -0.0f passes because primitive float == treats it as
         // equal to 0.0f.
         return matrixData[0] == 1.0f && matrixData[1] == 0.0f && matrixData[2] == 0.0f && matrixData[3] == 0.0f &&
            matrixData[4] == 0.0f && matrixData[5] == 1.0f && matrixData[6] == 0.0f && matrixData[7] == 0.0f &&
            matrixData[8] == 0.0f && matrixData[9] == 0.0f && matrixData[10] == 1.0f && matrixData[11] == 0.0f &&
            matrixData[12] == 0.0f && matrixData[13] == 0.0f && matrixData[14] == 0.0f && matrixData[15] == 1.0f
      }



      /**
       * move the given item from a current index to a proposed index and return the new list
       *
       * @param from roll item index, [from] >= 0
       * @param to target position index, [to] >= 0
       * @param roll old Roll
       * @return a new Roll with the item moved
       */
      @JvmStatic
      fun moveItem(
         from: Int,
         to: Int,
         roll: List<Any>
      ): List<Any> {
         // The index to refers to the list after removal. Moving from 0 to 2 in [a, b, c, d] gives
         // [b, c, d] and then [b, c, a, d]. An index out of range throws from removeAt or add.
         val rollAsArray = ArrayList(roll)
         val element = rollAsArray.removeAt(from)
         rollAsArray.add(to, element)
         return rollAsArray.toList()
      }

      /**
       * replace all instances of [current] in [roll] with [newItem]
       *
       * @param current item to replace
       * @param newItem replacement item
       */
      @JvmStatic
      fun replaceItem(
         roll: List<Any?>,
         current: Any?,
         newItem: Any?
      ): ArrayList<Any?> {
         // Matches with ==, so a null current replaces every null entry. If nothing matches, the
         // result is an equal copy, and it is sized to roll up front.
         val result = ArrayList<Any?>(roll.size)
         for (item in roll) {
            result.add(if (item == current) newItem else item)
         }
         return result
      }
   }


   suspend fun getCredential(
      context: Context,
      request: CredentialRequest
   ): Any? = suspendCancellableCoroutine { safeContinuation ->
      val cancellationSignal = CancellationSignal()
      // Registered before any provider starts, so a cancellation at any point reaches a handler
      // that holds the same signal later passed to onGetCredential.
      safeContinuation.invokeOnCancellation(CancellationCallback(cancellationSignal, 0))
      // Both the no-provider error below and the chosen provider's outcome go through this one
      // callback.
      val callback = CredentialCallback(safeContinuation)
      val credentialProviderMap = GetCredentialRequestHolder()
      val providerFactory = RestoreCredentialProvider(context)
      val bestProvider: CredentialProvider? =
         if ((request as Any) !== "androidx.credentials.TYPE_CLEAR_RESTORE_CREDENTIAL") {
            // If any option is of either of these kinds, the request goes to the legacy provider,
            // whatever the API level.
            if (request.credentialOptions.any { (it is PlaceholderNode) || it is CredentialOptionPublicKeyLike }) {
               providerFactory.legacyProvider()
            } else {
               val sdkInt = Build.VERSION.SDK_INT
               // From API 34, the framework provider is used only if it reports itself available
               // on the device; otherwise the legacy provider is used.
               if (sdkInt >= 34) {
                  val frameworkProvider = FrameworkCredentialProvider(providerFactory.context)
                  if (frameworkProvider.isAvailableOnDevice()) frameworkProvider else providerFactory.legacyProvider()
               } else if (sdkInt <= 33) {
                  providerFactory.legacyProvider()
               } else {
                  null
               }
            }
         } else {
            providerFactory.legacyProvider()
         }
      // With no provider, the call fails through the callback rather than by throwing here.
      if (bestProvider == null) {
         callback.onError(CredentialException("getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added"))
      } else {
         bestProvider.onGetCredential(
            context,
            request,
            cancellationSignal,
            credentialProviderMap,
            callback
         )
      }
   }
}
