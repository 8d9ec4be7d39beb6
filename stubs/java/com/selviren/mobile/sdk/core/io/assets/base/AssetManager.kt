// Stand-in for the payment SDK's asset manager (an asset the SDK fetches from its servers and keeps a stored copy of; no server here, so only a stored copy is read), written from its callers in com/selviren
package com.selviren.mobile.sdk.core.io.assets.base

import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.util.ParserUtil
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import java.io.File

/**
 * Holds the asset in memory. It is read from the stored copy (fileName in the app's files
 * directory) the first time it is asked for, or again when reload is true; with no stored copy
 * it is the manager's default asset (none unless the manager has one).
 */
abstract class AssetManager<T>(
    component: SdkComponent?,
    private val assetClass: Class<T>,
    private val fileName: String,
) : SdkComponent {

    override var parentComponent: SdkComponent? by WeakReferenceDelegate(component)

    @Volatile
    private var asset: T? = null

    fun getAsset(reload: Boolean): T? {
        if (reload || asset == null) {
            readStoredAsset()?.let { asset = it }
        }
        return asset ?: defaultAsset()
    }

    protected open fun defaultAsset(): T? = null

    private fun readStoredAsset(): T? {
        val context = KlarnaMobileSDKCommon.getAppContext() ?: return null
        val file = File(context.filesDir, fileName)
        if (!file.isFile) return null
        return try {
            ParserUtil.parser.parse(assetClass, file.readText())
        } catch (e: Throwable) {
            logError("Failed to read the stored $fileName: ${e.message}")
            null
        }
    }
}
