package unnamed

/**
 * The debug menu's experiments section events: a developer value set or cleared for one
 * experiment, all experiments' developer values cleared, or a row expanded or collapsed.
 */
internal class ExperimentsEventHandler(
    private val presenter: DebugExperimentsPresenter,
) : (ExperimentsAction) -> Unit {
    override fun invoke(action: ExperimentsAction) {
        val featureFlagsRepo = presenter.featureFlagsRepo
        when (action) {
            is ExperimentsAction.OnUpdateExperiment -> featureFlagsRepo.updateFlagDevValue(action.key, action.newDevValue)
            is ExperimentsAction.OnResetExperiment -> featureFlagsRepo.updateFlagDevValue(action.key, null)
            ExperimentsAction.OnResetAllExperiments -> featureFlagsRepo.resetAllExperimentDevValues()
            is ExperimentsAction.OnToggleExpandRow ->
                presenter.expandedRows[action.key] = !(presenter.expandedRows[action.key] ?: false)
        }
    }
}
