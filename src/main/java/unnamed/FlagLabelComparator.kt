/*
 * Orders flag items by their description text using natural ordering.
 */
package unnamed

class FlagLabelComparator : Comparator<ExperimentItem.FeatureFlag2> {
    override fun compare(a: ExperimentItem.FeatureFlag2, b: ExperimentItem.FeatureFlag2): Int =
        compareValues(a.description, b.description)
}
