/*
 * One function object stands in for two composable lambdas, picked by mode: 0 from the
 * EditRegistryAddressFragment constructor, 1 from the group gift state constructor. Mode 0 reads
 * the enrolment value and the wind-down flag, then gets two callbacks that are remembered across
 * calls. It passes these to BundledShippingPreferencesEditAddressUi. Mode 1 hands the state to
 * groupGiftTitleAndBodyRow.
 */
package unnamed

import st.babyli.babylist.feature.featureflags.FeatureFlag
import st.babyli.babylist.feature.registry.regitemdetails.groupgift.ItemDetailsGroupGiftScreen
import st.babyli.babylist.feature.registry.regitemdetails.groupgift.groupGiftTitleAndBodyRow
import androidx.compose.runtime.Composer

internal class ComposeLambdaWrapper2 private constructor(
    val mode: Int,
    private val target: Any
): (Composer, Int) -> Unit {

    constructor(fragment: EditRegistryAddressFragment) : this(0, fragment)

    constructor(state: ItemDetailsGroupGiftScreen.State, flags: Int) : this(1, state)

    override fun invoke(p1: Composer, p2: Int) {
        when (mode) {
            0 -> {
                val state = target as EditRegistryAddressFragment
                // The low bits of p2 feed p1.q. Example: p2 = 2 gives q(0, false). When q returns
                // false, the body is skipped and p1.F() runs instead.
                if (p1.q(p2 and 1, (p2 and 3) != 2)) {
                    // Each rw3.f call runs only when rw3.d() is true and is paired with the
                    // rw3.e() at the end of the body; keep the two together.
                    if (rw3.d()) {
                        rw3.f(
                            "com.example.app.feature.menu.child.editaddress.EditAddressInteropFragment.showControlBundledShippingLayout.<anonymous>.<anonymous> (EditAddressInteropFragment.kt:391)",
                            473020442,
                            p2,
                            -1
                        )
                    }
                    val isEnrolled = state.enrolledState.value
                    val isBundledShippingWindDownActive =
                        state.featureFlagsRepo.isFeatureEnabled(FeatureFlag.CommerceBundledShippingWindDown)
                    // Callbacks are remembered until the fragment instance changes.
                    val fragmentChanged = p1.z(state)
                    var valueCallback = p1.y()
                    if (fragmentChanged || valueCallback === Composer.a.a) {
                        valueCallback = EditAddressValueCallback(state)
                        p1.r(valueCallback)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onValueChanged = valueCallback as (Boolean) -> Unit
                    // The action callback repeats the same z, y, r sequence. A new
                    // EditAddressActionCallback is stored when the state changed or when y()
                    // returned the Composer.a.a marker.
                    val fragmentChangedAgain = p1.z(state)
                    var actionCallback = p1.y()
                    if (fragmentChangedAgain || actionCallback === Composer.a.a) {
                        actionCallback = EditAddressActionCallback(state, 0)
                        p1.r(actionCallback)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onAction = actionCallback as () -> Unit
                    BundledShippingPreferencesEditAddressUi(
                        isEnrolled,
                        isBundledShippingWindDownActive,
                        onValueChanged,
                        onAction,
                        p1,
                        0
                    )
                    if (rw3.d()) {
                        rw3.e()
                    }
                } else {
                    p1.F()
                }
            }
            else -> {
                // Mode 1 passes cx2.b(1) rather than the incoming p2.
                groupGiftTitleAndBodyRow(
                    target as ItemDetailsGroupGiftScreen.State,
                    p1,
                    cx2.b(1)
                )
            }
        }
    }
}
