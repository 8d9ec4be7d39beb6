/*
 * Handles a click according to its action number. Action 0 opens the standard browser destination
 * from a catalog search host and tracks an item-add event with the current query. Any other action
 * tracks the chosen arrival date and shows the next onboarding fragment.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import st.babyli.babylist.feature.onboarding.DueDateInputFragment
import st.babyli.babylist.feature.onboarding.DueDateStepFragment
import st.babyli.babylist.utility.EventTracker

/**
 * Action 0 requires a CatalogProductSearchFragment host and every other value a DueDateInputFragment; any other
 * host makes the cast throw.
 */
class ActionClickListener(val host: Fragment, val action: Int) : View.OnClickListener {
  override fun onClick(view: View) {
    when (action) {
      0 -> {
        host as CatalogProductSearchFragment
        DeeplinkNavigator(host.catalogActivity)
            .launchDestination(BrowserDestination.Standard(EventPayload.Default), null)
        // queryState.value is cast to a non-null String, so a null or non-string query throws
        // here.
        EventTracker.runTracking(
            ItemAddAction(
                AnalyticsEvents.EventLocation.STORE_MINUS_SEARCH_SUGGESTIONS,
                host.queryState.value as String,
                host.eventTracker
            )
        )
      }
      else -> {
        host as DueDateInputFragment
        // Month and day are not zero-padded. When no date is selected, null is tracked.
        EventTracker.Provider2.getInstance()
            .trackNamed(
                AnalyticsEvents.EventLocation.ONBOARDING_MINUS_ARRIVAL_DATE,
                host.selectedDate?.run { "${date.year}-${date.monthValue}-${date.dayOfMonth}" }
            )
        // Completion is checked first, so a completed onboarding shows the completed fragment even
        // if a date was chosen. Otherwise a chosen date leads to the step fragment, and no date
        // leads to the no-due-date fragment.
        host.onboardingActivity.showFragment(
            if (host.onboardingActivity.isCompleted()) {
              OnboardingCompletedFragment()
            } else {
              if (host.selectedDate != null) {
                DueDateStepFragment()
              } else {
                NoDueDateFragment()
              }
            }
        )
      }
    }
  }
}
