package unnamed

@Deprecated(message = "")
interface AppEventListener : Modifier2.Element {
    /**
     * Implemented by modifier elements that handle an AppEvent.
     */
    fun onAppEvent(event: AppEvent)
}
