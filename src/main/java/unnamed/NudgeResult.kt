/*
 * Gives ExternalItemAddNudgeResult a shorter name; both names refer to the same type.
 */
package unnamed

typealias NudgeResult = ExternalItemAddNudgeResult
