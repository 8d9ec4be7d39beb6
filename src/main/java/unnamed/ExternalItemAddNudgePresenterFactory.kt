package unnamed

interface ExternalItemAddNudgePresenterFactory {

    /**
     * Only navigator and output vary per call; logger and preferences are supplied elsewhere.
     */
    fun create(
        navigator: EventLocation2,
        output: (ReadyTarget) -> Unit,
    ): ExternalItemAddNudgePresenter
}
