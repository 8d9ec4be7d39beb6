/*
 * The insert-card orders repository is the background task flow under another name.
 */
package unnamed

typealias InsertCardsOrdersRepository = BackgroundTaskFlow
