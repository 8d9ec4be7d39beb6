/*
 * Orders oye values by the four float fields of what h() returns: c descending, then b ascending,
 * then d ascending, then a descending.
 */
package unnamed

import java.util.Comparator

object BoundsComparator : Comparator<oye> {
    override fun compare(first: oye, second: oye): Int
    {
        val rect = first.h()
        val rect2 = second.h()
        // Arguments are swapped here so the larger c sorts first; each later step runs only on a
        // tie.
        val icompare = java.lang.Float.compare(rect2.c, rect.c)
        if (icompare != 0)
        {
            return icompare
        }
        val icompare2 = java.lang.Float.compare(rect.b, rect2.b)
        if (icompare2 != 0)
        {
            return icompare2
        }
        val icompare3 = java.lang.Float.compare(rect.d, rect2.d)
        return if (icompare3 != 0)
        {
            icompare3
        }
        else
        {
            java.lang.Float.compare(rect2.a, rect.a)
        }
    }
}
