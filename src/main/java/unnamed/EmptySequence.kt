/*
 * Sequence with no elements whose drop and take return itself, since trimming an empty sequence
 * still leaves it empty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.collections.EmptyIterator
import kotlin.sequences.DropTakeSequence

object EmptySequence : Sequence<Nothing>, DropTakeSequence<Nothing> {
    override fun iterator(): Iterator<Nothing> {
        return EmptyIterator
    }

    override fun drop(n: Int): Sequence<Nothing> {
        return this
    }

    override fun take(n: Int): Sequence<Nothing> {
        return this
    }
}
