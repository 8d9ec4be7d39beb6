/*
 * Defines a Circuit screen key for the registry view and the contract between that view and
 * whatever builds its state. The key carries two launch options, which it writes to and reads from
 * a Parcel by hand. The UI renders from a RegistryState and reports user actions as RegistryEvent
 * values through the state's eventSink. One-shot RegistryEffect values, such as scroll requests,
 * snackbars and overlays, reach the UI through the state's effectFlow instead of living in the
 * state.
 */
package st.babyli.babylist.feature.registry.main

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.graphics.Color
import st.babyli.babylist.R
import st.babyli.babylist.feature.placements.BannerScreen
import st.babyli.babylist.feature.registry.filter.FilterPreferences
import st.babyli.babylist.feature.registry.filter.ItemSettingPreferences
import st.babyli.babylist.feature.registry.main.header.RegistryHeaderScreen
import st.babyli.babylist.model.BannerCallout.CTAAction
import st.babyli.babylist.model.PriceDisplaySaleCallout
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.RegistryCategory
import st.babyli.babylist.model.registry.RegistrySimilarItem
import androidx.compose.ui.text.AnnotatedString as AnnotatedText
import unnamed.AppSnackbarVisuals
import unnamed.BannerColors
import kotlinx.coroutines.flow.Flow
import unnamed.BrandColorTokens as ColorTokens
import unnamed.FilterChipState
import unnamed.ImportState
import com.slack.circuit.runtime.CircuitUiEvent
import unnamed.AppColors as Palette
import unnamed.RegistryChange
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState
import unnamed.UnredeemedFundsOverlay

/**
 * Both launch options are optional: with no arguments the screen opens without confetti and with
 * no deeplink.
 */
data class RegistryScreen(
    val showConfettiAnimation: Boolean = false,
    val deeplinkUrl: String? = null
) : Screen, Parcelable {
    /**
     * Events are nested sealed interfaces grouped by UI area, so a when over RegistryEvent, or
     * over one group, can be checked for exhaustiveness.
     */
    sealed interface RegistryEvent : CircuitUiEvent {
        sealed interface FilterEvent : RegistryEvent {
            data object FiltersClicked : FilterEvent
            data object OrganizeClicked : FilterEvent
            /**
             * Carries the same RegistryFilter value held by AppliedFilterState.filterType, so a
             * tapped chip can report exactly which filter to drop.
             */
            data class RemoveFilter(val filterType: RegistryFilter) : FilterEvent
        }

        sealed interface HeaderEvent : RegistryEvent {
            data class RegistryItemsClicked(val categoryId: Int) : HeaderEvent
            data object ChecklistClicked : HeaderEvent
            data object GiftsPurchasedClicked : HeaderEvent
        }

        sealed interface ListEvent : RegistryEvent {
            data object PulledToRefresh : ListEvent
            data class CategoryTabClicked(val index: Int, val category: RegistryCategory) : ListEvent
            data object SearchClicked : ListEvent
            data class DeeplinkRegistrySwitchFailed(val url: String) : ListEvent
            data object AddItemsClicked : ListEvent
            data class ScrollToItem(val item: RegItem) : ListEvent
            /**
             * Reports the first visible list index along with whether the last entry is on screen.
             */
            data class TopItemIndexChanged(val index: Int, val isLastItemVisible: Boolean) : ListEvent
            data object MaybeShowRatingDialog : ListEvent
            data object ShowConfettiAnimation : ListEvent
        }

        sealed interface ItemEvent : RegistryEvent {
            data class EditItemClicked(val itemId: Int) : ItemEvent
            data class RegItemCardClicked(val itemState: RegItemState) : ItemEvent
            data class TopBannerClicked(val itemState: RegItemState) : ItemEvent
            data class ItemEdited(val result: RegistryChange) : ItemEvent
            data class ProductTransitionBannerViewed(val itemState: RegItemState) : ItemEvent
        }

        sealed interface BannerEvent : RegistryEvent {
            data object ViewOutOfStockItemsClicked : BannerEvent
            data object DismissBanner : BannerEvent
            data object BannerViewed : BannerEvent
        }

        sealed interface RedeemEvent : RegistryEvent {
            data object RedeemGroupGiftFunds : RedeemEvent
        }
    }

    /**
     * Effects do not extend CircuitUiEvent because they travel the other way, from state producer
     * to UI, through RegistryState.effectFlow; ScrollToItem exists in both directions as separate
     * types.
     */
    sealed interface RegistryEffect {
        data class ScrollToItem(val item: RegItem) : RegistryEffect
        data class ScrollToHeader(val categoryId: Int) : RegistryEffect
        data class ScrollToItemById(val itemId: Int) : RegistryEffect
        data class ShowSnackbar(val visuals: AppSnackbarVisuals) : RegistryEffect
        data class ShowRedeemGroupGiftFundsOverlay(val overlay: UnredeemedFundsOverlay) : RegistryEffect
        data object ShowConfettiAnimation : RegistryEffect
    }

    /**
     * Only isLoading has a default, so every other field must be supplied when an item is shown;
     * storeUrls and storeOverflowCount are kept separately, leaving the UI to show the listed
     * stores plus a count of the rest.
     */
    data class RegItemState(
        val id: Int,
        val categoryId: Int,
        val imageUrl: String,
        val title: String,
        val showPrivateBadge: Boolean,
        val reservationsText: String?,
        val badge: RegItem.Badge?,
        val isLoading: Boolean = false,
        val storeUrls: List<String>,
        val storeOverflowCount: Int,
        val priceText: AnnotatedText?,
        val groupGiftLabel: String?,
        val fundedAmount: String?,
        val msrp: String?,
        val isGroupGift: Boolean,
        val isOpenToSecondhand: Boolean,
        val outOfStockText: AnnotatedText?,
        val bannerState: EditBannerInfo?,
        val savingsFundUrl: String?,
        val mustHave: Boolean,
        val note: String,
        val addedByText: String?,
        val promoTexts: List<PriceDisplaySaleCallout>
    )

    /**
     * ctaUrl has a default getter returning null; OutOfStock and NewerVersionAvailable replace it
     * with constructor properties, while LimitedAvailability and SavingsFund keep the null getter.
     */
    sealed interface EditBannerInfo {
        val text: AnnotatedText
        val backgroundColor: Color
        val actionText: String?
        val ctaAction: CTAAction?
        val ctaUrl: String?
            get() = null

        /**
         * Unlike the other variants, OutOfStock takes ctaAction with no default, so every caller
         * must choose it, even if the choice is null.
         */
        data class OutOfStock(
            override val ctaAction: CTAAction?,
            override val text: AnnotatedText,
            override val backgroundColor: Color = BannerColors.OutOfStock.background,
            override val actionText: String? = null,
            override val ctaUrl: String? = null,
        ) : EditBannerInfo

        /**
         * ctaAction defaults to COMPARE_VERSIONS, so ctaTextRes returns the compare-versions
         * string unless the caller passes another action.
         */
        data class NewerVersionAvailable(
            override val text: AnnotatedText,
            val transitionReplacementProductId: Int,
            override val ctaAction: CTAAction? = CTAAction.COMPARE_VERSIONS,
            override val backgroundColor: Color = ColorTokens.Brand.Primary.Light.background,
            override val actionText: String? = null,
            override val ctaUrl: String? = null,
        ) : EditBannerInfo

        data class LimitedAvailability(
            val inCart: Boolean,
            override val text: AnnotatedText,
            override val backgroundColor: Color = Palette.limitedAvailabilityBackground,
            override val actionText: String? = null
        ) : EditBannerInfo {
            /**
             * Fixed to null, yet this variant still gets a call-to-action label from its own
             * ctaTextRes override below.
             */
            override val ctaAction: CTAAction? = null

            /**
             * Ignores ctaAction: inCart true gives null (no label), inCart false gives the
             * stage-nudge string resource.
             */
            override fun ctaTextRes(): Int? {
                return if (inCart) {
                    null
                } else {
                    R.string.model_banner_callout_osi_cta_action_stage_nudge
                }
            }
        }

        /**
         * The savings fund link lives in its own savingsFundUrl property, while ctaUrl keeps the
         * interface's null getter.
         */
        data class SavingsFund(
            override val text: AnnotatedText,
            override val backgroundColor: Color,
            val savingsFundUrl: String?
        ) : EditBannerInfo {
            /**
             * With ctaAction fixed to null, the shared ctaTextRes always returns null for this
             * variant.
             */
            override val actionText: String? = null
            override val ctaAction: CTAAction? = null
        }

        /**
         * Maps the action to a label resource: REPLACE_ITEM gives the repoint text,
         * COMPARE_VERSIONS gives the compare-versions text, and CTA_URL or null give no label;
         * because the when is an expression covering every constant plus null, adding a CTAAction
         * constant will not compile until it is handled here.
         */
        fun ctaTextRes(): Int? {
            return when (ctaAction) {
                CTAAction.REPLACE_ITEM -> R.string.model_banner_callout_text_repoint_cta
                CTAAction.COMPARE_VERSIONS -> R.string.model_banner_callout_text_compare_versions
                CTAAction.CTA_URL -> null

                null -> null
            }
        }
    }

    data class ChooseAdventureHeaderState(
        val checklistPercentage: Int,
        val giftsPurchasedCount: Int
    )

    /**
     * Filters with no parameter are singletons; the others carry a key, so two StoresFilter values
     * with the same storeUrl compare equal as data classes.
     */
    sealed interface RegistryFilter {
        data object PriceFilter : RegistryFilter
        data class SavingsFilter(val filterSetting: FilterPreferences.FilterPreferenceKey) : RegistryFilter
        data object PurchasedFilter : RegistryFilter
        data class ItemSettingsFilter(val itemSetting: ItemSettingPreferences.ItemSettingKey) : RegistryFilter
        data class StoresFilter(val storeUrl: String) : RegistryFilter
        data object StockStatusFilter : RegistryFilter
    }

    /**
     * The registry list mixes several entry kinds, so a renderer has to branch on the subtype for
     * each position.
     */
    sealed interface RegistryListEntry {
        // A row in the registry list display
        data class Row(val regItemState: RegItemState) : RegistryListEntry

        // A header in the registry list display
        data class Header(val category: RegistryCategory) : RegistryListEntry

        // Banner listing out-of-stock products
        data class OosBanner(val outOfStockProducts: List<RegistrySimilarItem>) : RegistryListEntry

        data object ChooseAdventureNoItems : RegistryListEntry

        data class ExternalRegistries(val state: ImportState) : RegistryListEntry
    }

    /**
     * Adapts a filter to FilterChipState by forwarding icon and text to the stored filterIcon and
     * filterText, while keeping filterType for the RemoveFilter event.
     */
    data class AppliedFilterState(
        val filterText: String,
        val filterIcon: Int?,
        val filterType: RegistryFilter,
    ) : FilterChipState {
        override val icon: Int?
            get() = filterIcon
        override val text: String
            get() = filterText
    }

    /**
     * Fields without defaults (headerState, categories, listItems, appliedFilterCount, isWishlist,
     * appliedFilters, effectFlow, eventSink) must be given on every construction;
     * outOfStockProducts and showOosBanner are independent, so a list of products does not by
     * itself show the banner.
     */
    data class RegistryState(
        val bannerState: BannerScreen.State = BannerScreen.State(),
        val headerState: RegistryHeaderScreen.RegistryHeaderState,
        val isRefreshing: Boolean = false,
        val isLoading: Boolean = false,
        val selectedTabIndex: Int = 0,
        val categories: List<RegistryCategory>,
        val isBabyRegistry: Boolean = true,
        val registryDescription: String = "",
        val showEmptyState: Boolean = false,
        val listItems: List<RegistryListEntry>,
        val itemCount: Int = 0,
        val appliedFilterCount: Int,
        val isWishlist: Boolean,
        val appliedFilters: List<AppliedFilterState>,
        val isGlowUpHeaderEnabled: Boolean = false,
        val chooseAdventureHeaderState: ChooseAdventureHeaderState? = null,
        val outOfStockProducts: List<RegistrySimilarItem> = listOf(),
        val showOosBanner: Boolean = false,
        val effectFlow: Flow<RegistryEffect>,
        val eventSink: (RegistryEvent) -> Unit,
    ) : CircuitUiState

    /**
     * Writes the boolean as an int (true becomes 1, false becomes 0) followed by the nullable
     * string; createFromParcel reads them back in this same order, so changing either side alone
     * would misread the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (showConfettiAnimation) 1 else 0)
        dest.writeString(deeplinkUrl)
    }

    /**
     * Zero means the parcel carries no file descriptors needing special handling.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegistryScreen> =
            object : Parcelable.Creator<RegistryScreen> {
                // Any nonzero int reads back as true, so a written 1 restores
                // showConfettiAnimation true; readString returns null when null was written.
                override fun createFromParcel(source: Parcel): RegistryScreen = RegistryScreen(
                    showConfettiAnimation = source.readInt() != 0,
                    deeplinkUrl = source.readString()
                )

                // Returns an array of the requested size with every slot null, for the framework
                // to fill.
                override fun newArray(size: Int): Array<RegistryScreen?> = arrayOfNulls(size)
            }
    }
}
