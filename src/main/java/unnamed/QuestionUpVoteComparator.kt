/*
 * Orders catalog item questions by upVotes, highest first, by comparing the arguments in reverse
 * order.
 */
package unnamed

import st.babyli.babylist.model.catalog.CatalogItemQuestion

class QuestionUpVoteComparator<T> : Comparator<CatalogItemQuestion> {
    override fun compare(c: CatalogItemQuestion, q: CatalogItemQuestion): Int {
        return compareValues(q.upVotes, c.upVotes)
    }

}
