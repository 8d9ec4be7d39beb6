/*
 * Singleton ImageCarouselScope that declares no members of its own.
 */
package unnamed

object DefaultImpl : ImageCarouselScope
