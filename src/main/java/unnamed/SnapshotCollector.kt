package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps [interactions] in step with the emitted entries and reports the active ones to [node]
 * as a bit mask: 1 for ph7, 2 for at8 and 4 for utc.b entries.
 */
internal class StateFlagsCollector<T>(
    private val interactions: heb<r99>,
    private val node: n8a,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Throws ClassCastException for any value that is not an r99.
        val interaction = value as r99
        when (interaction) {
            is at8, is ph7, is utc.b -> interactions.g(interaction)
            is bt8 -> interactions.k(interaction.a)
            is qh7 -> interactions.k(interaction.a)
            is utc.c -> interactions.k(interaction.a)
            is utc.a -> interactions.k(interaction.a)
        }
        val content = interactions.a
        // Recomputed from scratch on every emit; several entries of one type still set a single
        // bit, e.g. two at8 plus one utc.b give 6.
        var flags = 0
        for (i in 0 until interactions.b) {
            when (content[i] as r99) {
                is at8 -> flags = flags or 2
                is ph7 -> flags = flags or 1
                is utc.b -> flags = flags or 4
            }
        }
        node.b.d(flags)
    }
}
