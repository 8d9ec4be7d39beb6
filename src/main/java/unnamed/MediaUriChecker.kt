/*
 * Checks whether a Uri points at the media store, returns configuration values from a supplier,
 * and holds three composable lambda instances.
 */
package unnamed

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.runtime.internal.composableLambdaInstance

object MediaUriChecker : Resolver {

    /**
     * True only when the Uri is non-null, its scheme is content, and its authority equals
     * MediaStore.AUTHORITY.
     */
    fun isMediaStoreUri(uri: Uri?): Boolean {
        return uri != null &&
            ContentResolver.SCHEME_CONTENT == uri.scheme &&
            MediaStore.AUTHORITY == uri.authority
    }

    val mediaOptionsA = composableLambdaInstance(
        key = -1302192883,
        tracked = false,
        block = ComposeLambdaFactory2(0.toByte(), 1)
    )

    /**
     * Returns the values of whatever ConfigStore.supplier.get() yields on this call.
     */
    override fun resolve(): Any {
        val flag = FlagRegistry.flags
        return ConfigStore.supplier.get().values
    }

    val mediaOptionsB = composableLambdaInstance(
        key = -170858963,
        tracked = false,
        block = ComposeLambdaFactory4()
    )

    val mediaOptionsC = composableLambdaInstance(key = -111962037, tracked = false, block = ComposableLambdaFactory3(1))

}
