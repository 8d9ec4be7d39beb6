package unnamed

/** Thrown when getting the scraper script fails. */
public class ScraperScriptException(override val cause: Throwable?) :
    Exception("Get scraper script failed", cause)
