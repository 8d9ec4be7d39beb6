/*
 * Runs one fixed action on target, chosen by tag, when invoked with no arguments. Tag 0 reads a
 * new value for a c1 node through rx3.a and swaps it into U. Tags 1 to 6 send one fixed event to a
 * screen state's eventSink or navigation action, and any other tag sends ViewAlternativesClicked
 * to a SimilarItemsScreen state. target is cast to the type its tag expects, so a mismatched pair
 * fails with ClassCastException on invoke.
 */
package unnamed

import st.babyli.babylist.feature.appbar.AppBarScreen
import st.babyli.babylist.feature.gifttracker.GiftTrackerScreen
import st.babyli.babylist.feature.gifttracker.NavigationEvent
import st.babyli.babylist.feature.healthValidator.HealthValidatorSheetScreen
import st.babyli.babylist.feature.menu.child.debug.registry.DebugRegistryScreen
import st.babyli.babylist.feature.onboarding.personalizeregistry.PersonalizeRegistryScreen
import st.babyli.babylist.feature.registry.checklist.landing.RegistryChecklistLandingScreen
import st.babyli.babylist.feature.registry.similaritems.SimilarItemsScreen

class ScreenEventHandler10(
    val target: Any,
    val tag: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (this.tag) {
            0 -> {
                // rx3.a with k29.a gives an h29. A non-o29 value is passed to w39.a with the
                // message below, and if w39.a returns, the o29 cast that follows throws
                // ClassCastException.
                val elemNode = target as c1
                val uiComposable = rx3.a(elemNode, k29.a) as h29
                if (uiComposable !is o29) {
                    w39.a(
                        "clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. The Indication instance provided here was: " + uiComposable,
                    )
                }
                val old = elemNode.U
                elemNode.U = uiComposable as o29
                // Work continues only when an earlier, different value is replaced; on the first
                // assignment (old is null) or with the same instance, W and F2 are left untouched.
                if (old != null && elemNode.U != old) {
                    val detector = elemNode.W
                    // This runs when W is set or d0 is false: w2 gets W only if W is non-null,
                    // then W is cleared and F2() is called.
                    if (detector != null || !elemNode.d0) {
                        if (detector != null) {
                            elemNode.w2(detector)
                        }
                        elemNode.W = null
                        elemNode.F2()
                    }
                }
            }

            1 -> {
                (target as AppBarScreen.State)
                    .eventSink
                    .invoke(AppBarScreen.Event.ActionClicked)
            }

            2 -> {
                (target as DebugRegistryScreen.State)
                    .eventSink
                    .invoke(DebugRegistryScreen.Event.OnResetRoleOverridesClicked)
            }

            // Unlike the other tags, this one goes through actions.onNavigate with
            // NavigationEvent.ClickRegistry instead of an eventSink.
            3 -> {
                (target as GiftTrackerScreen.State.Loaded)
                    .actions
                    .onNavigate
                    .invoke(NavigationEvent.ClickRegistry)
            }

            4 -> {
                (target as HealthValidatorSheetScreen.State)
                    .eventSink
                    .invoke(HealthValidatorSheetScreen.Event.BackClicked)
            }

            5 -> {
                (target as PersonalizeRegistryScreen.State)
                    .eventSink
                    .invoke(PersonalizeRegistryScreen.Event.ShowAddPhotoModal)
            }

            6 -> {
                (target as RegistryChecklistLandingScreen.State)
                    .eventSink
                    .invoke(RegistryChecklistLandingScreen.Event.DownloadClicked)
            }

            else -> {
                (target as SimilarItemsScreen.State)
                    .eventSink
                    .invoke(SimilarItemsScreen.Event.ViewAlternativesClicked)
            }
        }
    }
}
