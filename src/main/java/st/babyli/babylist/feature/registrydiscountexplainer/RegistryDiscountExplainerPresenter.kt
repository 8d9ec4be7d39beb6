/*
 * Turns the active registry stream into the discount explainer's screen state and handles its
 * three events. present collects viewModel.state on each composition. For a loaded registry it
 * works out the eligibility windows, the discount percentage label and a description chosen by two
 * switches: the discount cohort and whether the due date is known. Failure or Inactive pops the
 * screen and returns a Failure state. eventSink tracks analytics for the two link events and pops
 * the assisted navigator before opening the next destination through the injected router or the
 * deeplink navigator.
 */
package st.babyli.babylist.feature.registrydiscountexplainer

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.text.SimpleDateFormat
import java.util.Locale
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.ui.activity.CatalogActivity
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents
import st.babyli.babylist.R
import st.babyli.babylist.data.CurrencyFormatter
import st.babyli.babylist.feature.menu.child.arrivaldate.ArrivalDateScreen
import unnamed.InstantClock
import unnamed.DeeplinkNavigator
import unnamed.FlowBuilders
import timber.log.Timber
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ActiveRegistryRepository
import com.slack.circuit.runtime.Navigator
import unnamed.ShopAction
import unnamed.StringResolver

/**
 * Maps each registryFlow emission to Loading, Success or Failure. Failure and Inactive both
 * dismiss through the assisted Navigator.
 */
class RegistryDiscountExplainerPresenter @AssistedInject constructor(
    @Assisted private val screen: RegistryDiscountExplainerScreen,
    @Assisted private val dismisser: Navigator,
    private val resources: StringResolver,
    private val viewModel: ActiveRegistryRepository,
    private val screenRouter: Navigator,
    private val clock: InstantClock,
    private val linkRouter: DeeplinkNavigator,
    private val context: Context,
    private val eventTrackerFactory: EventTracker,
) : Presenter<RegistryDiscountExplainerScreen.State> {

    /**
     * Supplies the two assisted values; the navigator given here becomes dismisser, separate from
     * the injected screenRouter used for forward navigation.
     */
    @AssistedFactory
    fun interface RegistryDiscountExplainerPresenterFactory {
        fun create(
            screen: RegistryDiscountExplainerScreen,
            navigator: Navigator
        ): RegistryDiscountExplainerPresenter
    }

    @Composable
    override fun present(): RegistryDiscountExplainerScreen.State {
        // Each new emission recomposes present, and the whole state is rebuilt from the latest
        // registry.
        return when (val result = FlowBuilders.collectAsState(viewModel.state).value) {
            is DataResult.Loading -> {
                RegistryDiscountExplainerScreen.State.Loading(
                    eventSink = ::eventSink,
                )
            }

            is DataResult.Success -> {
                val registry = result.value
                // Holds the current instant from the clock, not a day count; the UI receives it as
                // currentDate.
                val daysUntilToday = clock
                    .now()
                // Falls back to 60 days before and 180 days after arrival when the registry has no
                // discount data or the field is null.
                val daysBeforeArrivalDateToGetDiscount =
                    registry.registryDiscount?.eligibilityPreArrivalDays ?: 60
                val daysAfterArrivalDateToGetDiscount =
                    registry.registryDiscount?.eligibilityPostArrivalDays ?: 180

                // A null registry from getRegistry2 or a false flag picks the 10 percent string;
                // only a true flag picks 20 percent.
                val discountValueString =
                    resources.getString(
                        if (viewModel.getRegistry2()?.isInRegistryDiscountCohort == true) R.string.registry_discount_value_20_percent
                        else R.string.registry_discount_value_10_percent,
                    )
                val formattedExpirationDate = registry.discountEndsAt
                    ?.let { ik ->
                        try {
                            // SimpleDateFormat.format accepts a Number as epoch milliseconds and
                            // formats it in the JVM default time zone, so the day shown follows
                            // the device's zone.
                            val instant = ik.toEpochMilliseconds()
                            // Create a SimpleDateFormat object with the desired date format
                            val internshipStartDateFormat = SimpleDateFormat(
                                "MMM dd, yyyy",
                                Locale.US,
                            )
                            internshipStartDateFormat.format(instant)
                        } catch (e: Exception) {
                            // Any failure is logged under this tag and becomes an empty string,
                            // the same result as a missing end date.
                            Timber.tag("InstantDateFormatting")
                            Timber.e(e)
                            ""
                        }
                    }.orEmpty()
                // Defaults to 30 days of registry age when no minimum is given.
                val registryAgeRequiredToGetDiscount =
                    registry.registryDiscount?.eligibilityRegistryCreationMinDays ?: 30

                // Same check as the percentage label, so the 20 percent label always comes with
                // one of the dynamic descriptions.
                val useDynamicDiscounts =
                    viewModel.getRegistry2()?.isInRegistryDiscountCohort == true
                val discountDescriptionString =
                    if (useDynamicDiscounts) {
                        // Missing thresholds format to empty strings, which the string resources
                        // still receive as arguments.
                        val orderAmount =
                            registry.registryDiscount?.orderThresholdAmount?.let {
                                CurrencyFormatter.format(it)
                            }.orEmpty()
                        val discount =
                            registry.registryDiscount?.discountThresholdAmount?.let {
                                CurrencyFormatter.format(it)
                            }.orEmpty()

                        // With a known due date the text also takes the required registry age and
                        // the end date; without one it takes only the two amounts.
                        if (registry.isDueDateKnown) {
                            resources.getString(
                                R.string.registry_discount_explainer_dynamic_discount_with_due_date,
                                orderAmount,
                                discount,
                                registryAgeRequiredToGetDiscount,
                                formattedExpirationDate,
                            )
                        } else {
                            resources.getString(
                                R.string.registry_discount_explainer_dynamic_discount_without_due_date,
                                orderAmount,
                                discount,
                            )
                        }
                    } else {
                        // Outside the cohort the text names the required registry age, plus the
                        // end date only when the due date is known.
                        if (registry.isDueDateKnown) {
                            resources.getString(
                                R.string.registry_discount_explainer_discount_description_with_due_date,
                                registryAgeRequiredToGetDiscount,
                                formattedExpirationDate,
                            )
                        } else {
                            resources.getString(
                                R.string.registry_discount_explanation_discount_description_without_due_date,
                                registryAgeRequiredToGetDiscount,
                            )
                        }
                    }

                // Exactly one button is offered: BROWSE when the due date is known, otherwise
                // EDIT_ARRIVAL_DATE so the user can supply it.
                RegistryDiscountExplainerScreen.State.Success(
                    currentDate = daysUntilToday,
                    beforeDueDateRange = daysBeforeArrivalDateToGetDiscount,
                    afterDueDateRange = daysAfterArrivalDateToGetDiscount,
                    discountValue = discountValueString,
                    discountDescription = discountDescriptionString,
                    buttons = if (registry.isDueDateKnown) {
                        listOf(
                            RegistryDiscountExplainerScreen.State.ButtonKind.BROWSE,
                        )
                    } else {
                        listOf(
                            RegistryDiscountExplainerScreen.State.ButtonKind.EDIT_ARRIVAL_DATE,
                        )
                    },
                    eventSink = ::eventSink,
                )
            }

            is DataResult.Failure,
            DataResult.Inactive,
            -> {
                // This runs once each time this branch enters composition, not on every
                // recomposition.
                LaunchedEffect(Unit) {
                    dismisser.pop(null)
                }
                // A Failure state is still returned so the UI has something to draw while the pop
                // takes effect.
                RegistryDiscountExplainerScreen.State.Failure(
                    eventSink = ::eventSink,
                )
            }
        }
    }

    /**
     * Both link events track analytics before popping, so the tracking call is made before the
     * screen leaves.
     */
    private fun eventSink(event: RegistryDiscountExplainerScreen.Event) {
        when (event) {
            RegistryDiscountExplainerScreen.Event.BrowseShop -> {
                EventTracker.trackList(
                    tracker = eventTrackerFactory, location = screen.eventLocation,
                    target = AnalyticsEvents.InteractionTarget.REG_DISCOUNT_BROWSE_SHOP_LINK,
                )
                dismisser.pop(null)
                // When the hosting context is already a CatalogActivity, popping is all that
                // happens; otherwise the shop opens by deeplink with this screen's event location
                // as source and no flags.
                if (context !is CatalogActivity) {
                    linkRouter.launchDestination(
                        destination =
                            ShopAction(
                                source = screen.eventLocation,
                            ),
                        flags =
                            null,
                    )
                }
            }

            RegistryDiscountExplainerScreen.Event.AddArrivalDate -> {
                EventTracker.trackList(
                    tracker = eventTrackerFactory, location = screen.eventLocation,
                    target = AnalyticsEvents.InteractionTarget.REG_DISCOUNT_ADD_ARRIVAL_DATE_LINK,
                )
                dismisser.pop(null)
                // The arrival-date screen is pushed through the injected screenRouter after this
                // screen has been popped from dismisser.
                screenRouter.goTo(
                    screen =
                        ArrivalDateScreen(
                            eventLocation = screen.eventLocation,
                        ),
                )
            }

            RegistryDiscountExplainerScreen.Event.Dismiss -> {
                // Plain dismissal records no analytics.
                dismisser.pop(null)
            }
        }
    }
}
