/*
 * Maps each repository emission into display items and forwards them to the downstream collector,
 * sorted by description. Each item lists three candidate values, local, ld and default, and marks
 * at most one of them as the source of the current value, with local checked first, then ld, then
 * default.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import st.babyli.babylist.feature.featureflags.FeatureFlags

class FeatureFlagMapper(
    private val downstream: FlowCollector<List<ExperimentItem.FeatureFlag2>>,
    private val presenter: DebugFeatureFlagsPresenter
) : FlowCollector<FeatureFlags> {
    override suspend fun emit(value: FeatureFlags) {
        // Flags whose flag field is null are dropped by mapNotNull.
        val sortedFlags = value.booleanFlags.mapNotNull { flagValue ->
            val value = flagValue.getFlagValue(presenter.flagContext, false)
            flagValue.flag?.let { staticFlag ->
                val devValue = flagValue.devValue
                val ldValue = flagValue.ldValue
                val defaultValue = staticFlag.devDefaultValue
                val resources = presenter.resources
                // For dev = true, ld = true, default = false and a current value of true, only the
                // local row is marked used, because the ld row is skipped when it equals the dev
                // value.
                ExperimentItem.FeatureFlag2(
                    key = staticFlag.key,
                    description = staticFlag.description,
                    connectedToLd = staticFlag.isLDFlag,
                    flagValues = listOf(
                        ExperimentItem.FlagValue(
                            value = resources.getString(R.string.localOption, devValue),
                            isUsed = devValue == value
                        ),
                        ExperimentItem.FlagValue(
                            value = resources.getString(R.string.ldEnvironmentOption, ldValue),
                            isUsed = ldValue == value && ldValue != devValue
                        ),
                        ExperimentItem.FlagValue(
                            value = resources.getString(R.string.defaultOption, defaultValue),
                            isUsed = defaultValue == value && defaultValue != devValue && defaultValue != ldValue
                        )
                    ),
                    currentValue = value
                )
            }
        }

        // Sort by label
        downstream.emit(sortedFlags.sortedWith(FlagLabelComparator()))
    }

}
