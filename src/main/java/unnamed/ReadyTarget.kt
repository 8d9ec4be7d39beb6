/*
 * Gives ExternalItemAddNudgeResult a second name; both names refer to one type.
 */
package unnamed

typealias ReadyTarget = ExternalItemAddNudgeResult
