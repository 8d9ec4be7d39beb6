/*
 * Orders `CatalogItemQuestion` elements by the delegate's upvote comparison, and on ties puts the
 * later `createdAt` first; other element types fail the cast.
 */
package unnamed

import st.babyli.babylist.model.catalog.CatalogItemQuestion

class CatalogItemQuestionComparator<T>(
    @JvmField val delegate: QuestionUpVoteComparator,
) : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        val result = delegate.compare(o1, o2)
        if (result != 0) return result

        // Ties: most recently created first
        return compareValues(
            (o2 as CatalogItemQuestion).createdAt,
            (o1 as CatalogItemQuestion).createdAt
        )
    }
}
