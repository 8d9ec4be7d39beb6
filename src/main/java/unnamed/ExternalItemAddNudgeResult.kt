package unnamed

/**
 * How the external-item nudge sheet ended: the user picked its action (Confirmed), or closed it
 * (Dismissed).
 */
enum class ExternalItemAddNudgeResult {
    Confirmed,
    Dismissed,
}
