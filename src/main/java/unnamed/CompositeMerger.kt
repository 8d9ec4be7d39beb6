/*
 * Holds four untracked composable lambda instances, each with a fixed key. combine merges the
 * MutableResult values looked up by tag names, either into a given result or into a new one.
 */
package unnamed

import androidx.compose.runtime.internal.composableLambdaInstance

object CompositeMerger {
    val primaryFormat = composableLambdaInstance(
        key = 1722178835,
        tracked = false,
        block = ConfigFactoryA(0)
    )

    val secondaryFormat = composableLambdaInstance(
        key = 656871766,
        tracked = false,
        block = AppBarContentLambda2()
    )

    val tertiaryFormat = composableLambdaInstance(
        key = 330668905,
        tracked = false,
        block = ConfigFactoryC(1)
    )

    val quaternaryFormat = composableLambdaInstance(
        key = 1544700256,
        tracked = false,
        block = ConfigFactoryD()
    )

    /**
     * With no initial value: a null tag gives null, one name gives that map entry itself, and
     * several names give a new MutableResult with each lookup added. With an initial value, each
     * lookup is added to it and it is returned. An empty array adds nothing, and names missing
     * from found pass null to add.
     */
    fun combine(
        initial: MutableResult?,
        tag: Array<String>?,
        found: Map<String, MutableResult>
    ): MutableResult? {
        return when (initial) {
            null -> when {
                tag == null -> null
                // Returns the map's own instance, so passing it as initial to a later call adds
                // into the object stored in found.
                tag.size == 1 -> found[tag[0]]
                tag.size > 1 -> {
                    val combined = MutableResult()
                    tag.forEach { tagToAdd ->
                        combined.add(found[tagToAdd])
                    }
                    combined
                }
                else -> null
            }
            else -> when {
                tag != null && tag.size == 1 -> {
                    initial.add(found[tag[0]])
                    initial
                }
                tag != null && tag.size > 1 -> {
                    tag.forEach { toAdd ->
                        initial.add(found[toAdd])
                    }
                    initial
                }
                else -> initial
            }
        }
    }
}
