// Stand-in for the payment SDK's public on-site messaging view (the containing OSM view: it holds the view model and its placement view), written from its callers in com/selviren.
package com.selviren.mobile.sdk.api.osm

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.selviren.mobile.sdk.KlarnaMobileSDKError
import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.core.osm.OSMPlacementView
import com.selviren.mobile.sdk.core.osm.OSMViewModel

/**
 * The host sets its activity and the client parameters, then calls render: the view model fetches
 * the placement and the placement view is bound to it, showing the placement, or hiding its
 * children when the render failed. The callback gets null on success, else the error.
 */
class KlarnaOSMView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), KlarnaComponent {

    override var resourceEndpoint: KlarnaResourceEndpoint? = null

    private val viewModel = OSMViewModel(this)

    private val placementView = OSMPlacementView(context, viewModel)

    init {
        addView(placementView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    var hostActivity: Activity?
        get() = viewModel.hostActivity
        set(value) {
            viewModel.hostActivity = value
        }

    var clientId: String?
        get() = viewModel.clientParams.clientId
        set(value) {
            viewModel.clientParams.clientId = value
        }

    var placementKey: String?
        get() = viewModel.clientParams.placementKey
        set(value) {
            viewModel.clientParams.placementKey = value
        }

    var purchaseAmount: Long?
        get() = viewModel.clientParams.purchaseAmount
        set(value) {
            viewModel.clientParams.purchaseAmount = value
        }

    var environment: KlarnaEnvironment?
        get() = viewModel.clientParams.environment
        set(value) {
            viewModel.clientParams.environment = value
        }

    fun render(callback: (KlarnaMobileSDKError?) -> Unit) {
        viewModel.render(
            failCallback = { error ->
                placementView.bindViewModel(viewModel)
                callback(error)
            },
            successCallback = {
                placementView.bindViewModel(viewModel)
                callback(null)
            }
        )
    }
}
