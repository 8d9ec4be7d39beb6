package unnamed

/**
 * Comparator which compares the descriptions of experiments.
 */
internal class ExperimentComparator : Comparator<ExperimentItem.Experiment2> {
  /**
   * compareValues orders by the description's natural order and puts null before any value.
   */
  override fun compare(o1: ExperimentItem.Experiment2, o2: ExperimentItem.Experiment2) = compareValues(o1.description, o2.description)
}
