/*
 * Holds app-wide remote settings as mutable singleton state and refreshes them from a server
 * response. Each field starts with a built-in default, so readers see these initial values until
 * updateConfig runs. getConfig queues a background sync job, while updateConfig copies a
 * ConfigResponse into the fields. Fields with their own update step below are overwritten on every
 * update or kept when absent, depending on that step.
 */
package st.babyli.babylist.model

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import api.ConfigResponse
import st.babyli.babylist.App
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.worker.ConfigSyncWorker

object BLConfig {
	var buyNowPayLater: BuyNowPayLater = BuyNowPayLater.defaultInstance
	private var liveChatStatus: Boolean = false
	/**
	 * Default is every Babylist domain plus amazon.com, but updateConfig replaces it with an empty
	 * list, not this default, when the response omits it.
	 */
	var storesSupportingCart: List<String> = RegItem.babylistDomains + "amazon.com"
	var groupGiftGoalAmountBufferPercent: Double = 0.1
	var groupGiftGoalAmountBufferPercentDisplay: String = "10%"
	var groupGiftFaqUrl: String = "https://www.registry.example/help"
	var registryDiscountPercent: Double = 0.0
	var registryDiscountPercentDisplay: String = ""
	var groupGiftEnabled: Boolean = false
	var regItemBulkActionsEnabled: Boolean = false
	var huggiesPrpModalAfterSignupIsEnabled: Boolean = false
	var storeCategoryCacheTime: Long = 3600
	var freeShippingThreshold: Double = 0.0
	var hbbQualificationPurchaseAmount: Double = 0.0
	var helloBabyBoxUnboxingVideoId: String? = null
	var domainsReportedAsSuspicious: List<String>? = null
	var showRegLayoutRevamp: Boolean = false
    var showRegOrganizeRevamp: Boolean = true
    var showRegistryRevampFilters: Boolean = true
    var showNativeClaimHbb: Boolean = true
	var healthFreeGiftEnabled: Boolean = false
	var registryFeedbackModalEnabledAndroid: Boolean = false
	var fsaHsaDiscoverable: Boolean = false
	var hbbFreeShippingWithSimpleShippingEnabled: Boolean = false
	var hbbUseChecklistGoalEnabled: Boolean = false
	var showHealthRegistryBanners: Boolean = false

	// URLs
	const val RETURN_POLICY_URL = "https://help.registry.example/hc/en-us/articles/217912798-What-s-your-return-policy-"
	const val ADDRESS_POLICY_URL = "https://help.registry.example/hc/en-us/articles/217912978-Where-Does-The-Shop-Ship-To-"
	const val SHIPPING_POLICY_URL = "https://help.registry.example/hc/en-us/articles/217912848-How-much-is-shipping-at-the-store-"
	const val REG_DISCOUNT_EXCLUSION_URL = "https://help.registry.example/hc/en-us/articles/115006102928-What-items-are-excluded-from-the-discount-"

	/**
	 * With the KEEP policy, a request made while a "config_sync" job is still pending or running
	 * is dropped, so repeated calls never stack up parallel syncs.
	 */
	fun getConfig(force: Boolean = true) {
		val ctx = App.instance()
		val request = OneTimeWorkRequestBuilder<ConfigSyncWorker>().build()
		WorkManager.getInstance(ctx)
			.beginUniqueWork("config_sync", ExistingWorkPolicy.KEEP, listOf(request))
			.enqueue()
	}

	/**
	 * Missing values are handled in three ways. Some fields reset to a fixed fallback, such as
	 * groupGiftEnabled to false or storesSupportingCart to an empty list. Fields updated inside
	 * let blocks keep whatever value they already had. The video id and suspicious domains are
	 * copied straight across and so become null.
	 */
	fun updateConfig(config: ConfigResponse) {
		// -- Buy Now Pay Later
		val afterpay = config.buyNowPayLater
		// When the whole buy-now-pay-later block is absent, defaultInstance replaces any settings
		// from an earlier update.
		if (afterpay != null) {
			val enabled = afterpay.enabled ?: false
			// Stays null when the response has no Klarna entry. Its missing numbers become 0.0 and
			// its default message becomes an empty string.
			val klarna = afterpay.klarna?.let {
				Klarna(
					enabled = it.enabled,
					termsLink = it.termsLink,
					minProductThreshold = it.minProductThreshold ?: 0.0,
					standardFeeUsd = it.standardFeeUsd ?: 0.0,
					buyBoxDefaultMessage = it.buyBoxDefaultMessage ?: "",
					ssrBuyBoxLongManufacturerMessageWithOsm = it.ssrBuyBoxLongManufacturerMessageWithOsm,
					ssrBuyBoxLongMessage = it.ssrBuyBoxLongMessage,
					ssrBuyBoxShortManufacturerMessageWithOsm = it.ssrBuyBoxShortManufacturerMessageWithOsm
				)
			}
			val afterpayService = Afterpay(
				infoModalUrl = afterpay.afterpay?.infoModalUrl ?: "",
			)
			// Fallbacks when the server sends nothing: 4 installments, a price range of 0.0 to
			// 1999.99, and a display threshold of 0.
			val installments = afterpay.installments ?: 4
			val minimumProductThreshold = afterpay.minimumProductThreshold ?: 0.0
			val maximumProductThreshold = afterpay.maximumProductThreshold ?: 1999.99
			val displayThreshold = afterpay.displayThreshold ?: 0
			this.buyNowPayLater = BuyNowPayLater(enabled, klarna, afterpayService, installments, minimumProductThreshold, maximumProductThreshold, displayThreshold)
		} else {
			this.buyNowPayLater = BuyNowPayLater.defaultInstance
		}

		// -- Store urls
		this.storesSupportingCart = config.storesSupportingCart ?: emptyList()

		// -- Store Promotions
		config.storePromotions?.freeShippingThreshold?.let { this.freeShippingThreshold = it.toDouble() }

		// -- Group Gift
		this.groupGiftEnabled = config.groupGiftEnabled ?: false
		// the percentage buffer to add to the total goal amount
		// ex: 0.1 = 10%
		this.groupGiftGoalAmountBufferPercent = config.groupGiftGoalAmountBufferPercent ?: 0.1
		// the string representation of the percent buffer to add to the goal amount, for display purposes
		// ex: 10%
		this.groupGiftGoalAmountBufferPercentDisplay = config.groupGiftGoalAmountBufferPercentDisplay ?: "10%"
		// This fallback is an empty string rather than the help URL the field starts with, so
		// after any update with no URL the link is blank.
		this.groupGiftFaqUrl = config.groupGiftFaqUrl ?: ""

		this.huggiesPrpModalAfterSignupIsEnabled = config.huggiesPrpModalAfterSignupIsEnabled ?: false

		// Purchase amount required to qualify for a Hello Baby Box
		config.storePromotions?.hbbQualificationPurchaseAmount?.let {
			this.hbbQualificationPurchaseAmount = it.toDouble()
		}

		// Live chat status
		config.liveChatStatus?.let {
			this.liveChatStatus = it
		}

		// -- Registry List Discount
		config.storePromotions?.registryDiscountPercent?.let {
			this.registryDiscountPercent = it.toDouble()
		}
		config.storePromotions?.registryDiscountPercentDisplay?.let {
			this.registryDiscountPercentDisplay = it
		}
		this.regItemBulkActionsEnabled = config.regItemBulkActionsEnabled ?: false

        // Left at its previous value when absent, which is initially 3600.
        config.storeCategoryCacheTime?.let {
			this.storeCategoryCacheTime = it.toLong()
		}
		this.helloBabyBoxUnboxingVideoId = config.storePromotions?.helloBabyBoxUnboxingVideoId
		this.domainsReportedAsSuspicious = config.domainsReportedAsSuspicious

		config.healthFreeGiftEnabled?.let{
			this.healthFreeGiftEnabled = it
		}
		config.registryFeedbackModalEnabledAndroid?.let{
			this.registryFeedbackModalEnabledAndroid = it
		}

		config.fsaHsaDiscoverable?.let{
			this.fsaHsaDiscoverable = it
		}

		config.hbbFreeShippingWithSimpleShippingEnabled?.let {
			this.hbbFreeShippingWithSimpleShippingEnabled = it
		}

		config.hbbUseChecklistGoalEnabled?.let {
			this.hbbUseChecklistGoalEnabled = it
		}

		// Assigned with no null check or fallback, so the response's value is taken exactly as
		// given.
		this.showHealthRegistryBanners = config.showHealthRegistryBanners
	}
}
