/*
 * Runs on each FeatureFlags value from the upstream flow: every string flag with an attached
 * experiment becomes one Experiment2 item, whose three FlagValue entries mark whether the current
 * value matches the dev override, the LD value or the dev default variation, and the sorted list
 * goes downstream as one emission.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import st.babyli.babylist.R
import st.babyli.babylist.feature.featureflags.CachedFeatureFlagString
import st.babyli.babylist.feature.featureflags.FeatureFlags
import st.babyli.babylist.feature.featureflags.IExperiment

/**
 * Turns the string flags that belong to an experiment into experiment items, sorted by
 * description.
 */
internal class ExperimentFilter(private val downstream: FlowCollector<List<ExperimentItem.Experiment2>>, private val presenter: DebugExperimentsPresenter): FlowCollector<FeatureFlags> {
  /**
   * Emits values to a downstream.
   */
  override suspend fun emit(value: FeatureFlags) {
    val allFlags = value.stringFlags

    val uniqueExperiments = allFlags
      .mapNotNull { flag: CachedFeatureFlagString ->
        val valueState = flag.getFlagValue(presenter.debugHelper, "")
        // Flags with no attached experiment are dropped from the list.
        val ggGoodExperiments: IExperiment = flag.flag ?: return@mapNotNull null

        val devValue = flag.devValue
        val ldValue = flag.ldValue
        val defaultVariant = ggGoodExperiments.devDefaultVariation

        val stringResolver = presenter.stringResolver

        // Checks run in the order dev, LD, default, so at most one is true; if the dev and LD
        // values both equal the current value, only isDev is set.
        val isDev = devValue != null && valueState == devValue
        val isLD = !isDev && ldValue != null && valueState == ldValue
        val isDefaultEditorType = !isDev && !isLD && defaultVariant != null && valueState == defaultVariant.value
        val experimentName = ggGoodExperiments.key
        val description = ggGoodExperiments.description
        val isLDFlag = ggGoodExperiments.isLDFlag
        // The control variation comes first, then the treatments in their own order.
        val allVariants = listOf(ggGoodExperiments.controlVariation.value) + ggGoodExperiments.treatmentVariations.map { it.value }

        ExperimentItem.Experiment2(
          experimentName,
          description,
          isLDFlag,
          listOf(
            ExperimentItem.FlagValue(
              stringResolver.getString(R.string.cg_experiments_dev_variant_label, devValue),
              isDev,
            ),
            ExperimentItem.FlagValue(
              stringResolver.getString(R.string.cg_experiments_ld_variant_label, ldValue),
              isLD,
            ),
            ExperimentItem.FlagValue(
              stringResolver.getString(R.string.cg_experiments_default_variant_label, defaultVariant?.value),
              isDefaultEditorType,
            ),
          ),
          valueState,
          ArrayList(allVariants),
        )
      }
      .sortedWith(ExperimentComparator())

    // One list is emitted per upstream value, even when no flag qualifies.
    downstream.emit(uniqueExperiments)
  }
}
