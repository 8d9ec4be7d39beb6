/*
 * Builds the HealthBanner UI state on each composition from the screen's location and product
 * type, the parent's search query, and insurance eligibility. Eligibility comes from an
 * InsuranceFlow over the home loader's items and the notices mapper. It is collected as Compose
 * state and ignored unless the IncreaseHealthOrders flag is on. The PDP location gets
 * product-specific title, body and CTA strings. Other locations get a generic description plus CTA
 * and an icon, and MENU always shows the banner. The event sink tracks CTA clicks off the PDP and
 * opens the insurance check deeplink, except from an eligible PDP banner.
 */
package st.babyli.babylist.feature.healthbanner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import st.babyli.babylist.api.model.BabylistHealthCtaProductType
import st.babyli.babylist.feature.featureflags.FeatureFlag
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo
import st.babyli.babylist.feature.healthbanner.HomeNoticesMapper.InsuranceValidationData
import st.babyli.babylist.utility.EventTracker
import androidx.compose.ui.text.AnnotatedString as AnnotatedText
import unnamed.BabylaskAction
import unnamed.DeeplinkNavigator
import unnamed.Event
import st.babyli.babylist.R
import unnamed.AnalyticsEvents.EventLocation
import unnamed.EventMetadata
import unnamed.EventReferrer
import unnamed.InsuranceFlow
import unnamed.StringResolver
import unnamed.TypographyTokens
import unnamed.annotatedStringWithStyles
import unnamed.emphasized
import unnamed.styledText

/**
 * screen and onDismiss are supplied per instance through Factory, and the other parameters come
 * from the injector.
 */
class HealthBannerPresenter @AssistedInject constructor(
  @Assisted val screen: HealthBannerScreen,
  @Assisted val onDismiss: () -> Unit,
  private val scope: DeeplinkNavigator,
  private val utils: EventTracker,
  private val resources: StringResolver,
  noticesMapper: HomeNoticesMapper,
  repo: FeatureFlagsRepo,
) {

  data class ParentState(val searchQuery: String?)

  private var searchQuery by mutableStateOf<String?>(null)
  private val isMenu = screen.location == EventLocation.MENU
  private val isPdp = screen.location == EventLocation.PDP
  /**
   * Snapshot state written by present, so isEligible() and the click handler read the latest
   * value; null means no data has arrived yet or the flag is off.
   */
  private var insuranceState by mutableStateOf<InsuranceValidationData?>(null)
  /**
   * Read once at construction, so a flag change later does not affect an existing presenter.
   */
  private val increaseHealthOrdersEnabled = repo.isFeatureEnabled(FeatureFlag.IncreaseHealthOrders)

  /**
   * Treats missing data as ineligible, so a null insuranceState selects the ineligible strings.
   */
  fun isEligible() = insuranceState?.isEligible == true

  /**
   * Built once per presenter, so each recomposition keeps collecting the same flow instead of
   * creating a new one.
   */
  private val insuranceFlow = InsuranceFlow(
    homeInput = noticesMapper.source.itemsState,
    homeNoticesMapper = noticesMapper,
  )

  @Composable
  fun present(parent: ParentState): HealthBannerScreen.State {
    val productType = screen.productType
    // Starts as null until the flow's first emission.
    val validationData by insuranceFlow.collectAsState(null)
    // Insurance data is only taken into account while the IncreaseHealthOrders flag is on.
    insuranceState = validationData.takeIf { increaseHealthOrdersEnabled }
    searchQuery = parent.searchQuery
    // Always shown in the menu; elsewhere only if not dismissed and either no data yet or eligible.
    val showBanner = insuranceState?.wasDismissed != true && (insuranceState == null || isEligible()) || isMenu
    // Captured once for State.isEligible, while the event sink calls isEligible() again at click
    // time.
    val isEligible = isEligible()

    val body: AnnotatedText = if (isPdp) {
      styledText(
        text = resources.getString(
          when {
            isEligible() -> when (productType) {
              BabylistHealthCtaProductType.BreastPump -> R.string.final_eligible_description
              // Both supply types share one eligible description and split only in the ineligible
              // branch.
              BabylistHealthCtaProductType.MilkBags,
              BabylistHealthCtaProductType.Parts -> R.string.final_supplies_eligible_description
            }

            else -> when (productType) {
              BabylistHealthCtaProductType.BreastPump -> R.string.final_ineligible_description
              BabylistHealthCtaProductType.MilkBags -> R.string.final_milk_storage_ineligible_description
              BabylistHealthCtaProductType.Parts -> R.string.final_pump_parts_ineligible_description
            }
          },
        ),
        style = TypographyTokens.bodyMedium.toSpanStyle(),
      )
    } else {
      // Destructures the description and CTA resource pair chosen by eligibility.
      val (descriptionRes, ctaRes) = if (isEligible()) {
        R.string.eligibility_banner_description_eligible to R.string.eligibility_banner_cta_eligible
      } else {
        R.string.eligibility_banner_description_ineligible to R.string.eligibility_banner_cta_ineligible
      }
      // The CTA text is appended to the description with an emphasized style, so the body itself
      // carries the call to action off the PDP.
      annotatedStringWithStyles(
        prefix = resources.getString(descriptionRes),
        suffix = resources.getString(ctaRes),
        prefixStyle = TypographyTokens.bodyMedium.toSpanStyle(),
        suffixStyle = TypographyTokens.bodyMedium.emphasized().toSpanStyle(),
      )
    }

    return HealthBannerScreen.State(
      showBanner = showBanner,
      titleRes = if (isPdp) {
        if (isEligible()) {
          when (productType) {
            BabylistHealthCtaProductType.BreastPump -> R.string.final_eligible_banner_people_title
            BabylistHealthCtaProductType.MilkBags -> R.string.final_milk_storage_eligible_title
            BabylistHealthCtaProductType.Parts -> R.string.final_pump_parts_eligible_title
          }
        } else {
          when (productType) {
            BabylistHealthCtaProductType.BreastPump -> R.string.final_eligible_banner_other_people_title
            BabylistHealthCtaProductType.MilkBags -> R.string.final_milk_storage_ineligible_title
            BabylistHealthCtaProductType.Parts -> R.string.final_pump_parts_ineligible_title
          }
        }
      } else {
        null
      },
      body = body,
      ctaTextRes = when {
        // Example: eligible PDP with MilkBags gives final_add_to_cart, ineligible at any location
        // gives check_eligibility, and eligible off the PDP falls to
        // final_check_eligibility_people.
        isEligible() && isPdp -> when (productType) {
          BabylistHealthCtaProductType.BreastPump -> R.string.final_check_eligibility_people
          BabylistHealthCtaProductType.MilkBags, BabylistHealthCtaProductType.Parts -> R.string.final_add_to_cart
        }

        !isEligible() -> R.string.check_eligibility
        else -> R.string.final_check_eligibility_people
      },
      isEligible = isEligible,
      showIcon = !isPdp,
      eventSink = {
        when (it) {
          HealthBannerScreen.HealthBannerEvent.CtaClicked -> {
            if (!isPdp) {
              utils.track(
                event = Event.User.Clicked.Button(
                  `object` = Event.Object.CheckInsuranceBanner,
                  location = screen.location,
                  referrer = EventReferrer.HealthBanner,
                  metadata = EventMetadata.Contextual(
                    contextId = insuranceState?.stateId?.toLong(),
                    eligibilityStateId = insuranceState?.stateId?.toLong(),
                    eligibilityInsuranceId = insuranceState?.insuranceId?.toLong(),
                  ),
                ),
              )
            }
            // Off the PDP this always runs, while on the PDP it runs only when ineligible. An
            // eligible PDP click therefore neither tracks nor navigates in this sink.
            if (!isEligible() || !isPdp) {
              scope.debounceDeeplink {
                babylask(
                  action = BabylaskAction.HealthInsuranceCheck,
                  inputs = null,
                )
              }
            }
          }
        }
      },
    )
  }

  /**
   * Lets callers supply the screen and dismiss callback while the injector fills in the rest.
   */
  @AssistedFactory
  interface Factory {
    fun create(screen: HealthBannerScreen, onDismiss: () -> Unit): HealthBannerPresenter
  }
}
