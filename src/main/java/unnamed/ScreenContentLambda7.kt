/*
 * Chooses one of three composable content bodies by variant, casting the captured value and the
 * two arguments to concrete types. Each body checks shouldCompose against the changed bits, wraps
 * its work in trace begin and end calls when tracing is on, and otherwise skips the group. Variant
 * 0 emits the captured content in FlowItemScope, variant 1 renders a state dropdown row and, once
 * a state is chosen, a carrier row from a health validator select state, and any other variant
 * renders the landing navigation. In variant 1 the click callbacks are kept in composer slots and
 * rebuilt only when the select state changes.
 */
package unnamed

import st.babyli.babylist.feature.healthValidator.HealthValidatorSheetScreen
import st.babyli.babylist.feature.healthValidator.healthValidatorClickableDropdownRow
import st.babyli.babylist.feature.registry.checklist.landing.LandingContentUi
import st.babyli.babylist.model.health.HealthInsuranceVerifierState

/** Several composable content lambdas in one class; [variant] selects the body that runs. */
class ScreenContentLambda(
    val captured: Any?,
    val variant: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Every branch returns Unit; if composerArg is not a UiComposer or changedArg is not an Int,
     * the cast throws ClassCastException.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val content = captured as ScopedContent
                val composer = composerArg as UiComposer
                val changed = changedArg as Int
                // Bit 0 of changed is the first argument, and the second is false only when the
                // low two bits equal 2; for example changed = 2 passes (0, false), and changed = 3
                // passes (1, true).
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    // begin and end are each guarded by isEnabled, so no trace calls are made
                    // while tracing is off.
                    if (ComposeTrace.isEnabled()) {
                        ComposeTrace.begin(
                            "androidx.compose.foundation.layout.FlowRow.<anonymous>.<anonymous> (FlowLayout.kt:113)",
                            -1192950673,
                            changed,
                            -1,
                        )
                    }
                    content.invoke(FlowItemScope, composer, 6)
                    if (ComposeTrace.isEnabled()) {
                        ComposeTrace.end()
                    }
                } else {
                    // When shouldCompose returns false, this body emits nothing and the existing
                    // group is skipped.
                    composer.skipGroup()
                }
                return Unit
            }
            1 -> {
                val selectState = captured as HealthValidatorSheetScreen.ScreenState.SelectState
                val composer = composerArg as UiComposer
                val changed = changedArg as Int
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    if (ComposeTrace.isEnabled()) {
                        ComposeTrace.begin(
                            "st.babyli.babylist.feature.healthValidator.HealthValidatorSheetSelectionUi.<anonymous> (HealthValidatorSheetUi.kt:376)",
                            689857084,
                            changed,
                            -1,
                        )
                    }
                    val stateLabel = StringResourceReader.read(R.string.state_label, 0, composer)
                    val selectedState: HealthInsuranceVerifierState? = selectState.selectedState
                    val selectedInsurance = selectState.selectedInsurance
                    // company stays null unless an insurance was selected or cleared, and the
                    // carrier row then receives null as its value.
                    var company: String? = null
                    val stateName = selectedState?.stateName
                    val statePlaceholder = StringResourceReader.read(R.string.state_placeholder, 0, composer)
                    val showStateError = selectState.showStateError
                    val stateError = StringResourceReader.read(R.string.state_error, 0, composer)
                    // The first stored slot holds the state click action; a new one is built when
                    // selectState has changed or the slot is still empty, otherwise the earlier
                    // instance is reused.
                    val stateChanged = composer.hasChanged(selectState)
                    var onStateClick = composer.storedValue()
                    val empty = UiComposer.EmptySlot
                    if (stateChanged || onStateClick === empty) {
                        onStateClick = StateClickAction(selectState, 0)
                        composer.storeValue(onStateClick)
                    }
                    healthValidatorClickableDropdownRow(
                        stateLabel,
                        stateName,
                        statePlaceholder,
                        showStateError,
                        stateError,
                        null,
                        onStateClick as () -> Unit,
                        composer,
                        0,
                        32,
                    )
                    // The carrier row appears only after a state is chosen; each path opens a
                    // group under its own key, so the two layouts are kept apart.
                    if (selectState.selectedState != null) {
                        composer.startGroup(114479889)
                        // InsuranceSelected shows the insurance's company, and Cleared shows the
                        // not_listed string.
                        if (selectedInsurance is HealthValidatorSheetScreen.InsuranceEvent.InsuranceSelected) {
                            composer.startGroup(1527718627)
                            composer.endGroup()
                            company = selectedInsurance.insurance.company
                        } else if (selectedInsurance == HealthValidatorSheetScreen.InsuranceEvent.Cleared) {
                            company = StringGroupHelper.stringInGroup(composer, 1527722042, R.string.not_listed, composer, 0)
                        } else {
                            // A null insurance leaves company null, while any other non-null event
                            // throws the error built by BranchErrorHelper.
                            if (selectedInsurance != null) {
                                throw BranchErrorHelper.noBranchMatched(1527713746, composer)
                            }
                            composer.startGroup(114827553)
                            composer.endGroup()
                        }
                        SpacerHelper.vertical(24.0f, composer, 0)
                        val carrierLabel = StringResourceReader.read(R.string.carrier_label, 0, composer)
                        val carrierHelperText = StringResourceReader.read(R.string.carrier_helper_text, 0, composer)
                        val showInsuranceError = selectState.showInsuranceError
                        val carrierError = StringResourceReader.read(R.string.carrier_error, 0, composer)
                        val insuranceChanged = composer.hasChanged(selectState)
                        // The second stored slot holds the insurance click action, rebuilt under
                        // the same rule as the state action.
                        var onInsuranceClick = composer.storedValue()
                        if (insuranceChanged || onInsuranceClick === empty) {
                            onInsuranceClick = InsuranceClickAction(selectState)
                            composer.storeValue(onInsuranceClick)
                        }
                        healthValidatorClickableDropdownRow(
                            carrierLabel,
                            company,
                            carrierHelperText,
                            showInsuranceError,
                            carrierError,
                            null,
                            onInsuranceClick as () -> Unit,
                            composer,
                            0,
                            32,
                        )
                        // Closes the group opened under key 114479889.
                        composer.endGroup()
                    } else {
                        // When no state is selected, only an empty group with its own key is
                        // emitted in place of the carrier section.
                        composer.startGroup(115453382)
                        composer.endGroup()
                    }
                    if (ComposeTrace.isEnabled()) {
                        ComposeTrace.end()
                    }
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            else -> {
                // Every variant other than 0 and 1 lands here, so captured must then be a
                // LandingContentUi or the cast throws.
                val landing = captured as LandingContentUi
                val composer = composerArg as UiComposer
                val changed = changedArg as Int
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    if (ComposeTrace.isEnabled()) {
                        ComposeTrace.begin(
                            "st.babyli.babylist.feature.registry.checklist.landing.RegistryChecklistLandingUi.Content.<anonymous> (RegistryChecklistLandingUi.kt:94)",
                            455401593,
                            changed,
                            -1,
                        )
                    }
                    // The navigation is rendered with the CHECKLIST item; the remaining arguments
                    // are passed as fixed values.
                    landing.navigation.render(NavigationSection.Item.CHECKLIST, false, 0L, null, composer, 6, 14)
                    if (ComposeTrace.isEnabled()) {
                        ComposeTrace.end()
                    }
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
        }
    }
}
