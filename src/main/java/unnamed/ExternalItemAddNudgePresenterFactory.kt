/*
 * Builds the nudge presenter for an event location and an output callback.
 */
package unnamed

interface ExternalItemAddNudgePresenterFactory {

    fun create(
        navigator: EventLocation,
        output: (ReadyTarget) -> Unit,
    ): ExternalItemAddNudgePresenter
}
