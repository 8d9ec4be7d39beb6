package unnamed

/**
 * Listener for handling a result event.
 */
interface ResultListener
{
    fun onResult(event: ResultEvent)
}
