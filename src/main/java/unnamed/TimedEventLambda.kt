/*
 * Runs the pipeline's optional delay hook with a timer for the index, then emits the event. With
 * no hook, it emits at once.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.runTimedEvent(
    pipeline: EventPipeline,
    index: Long,
    collector: EventCollector,
    eventWithIndex: EventPipeline.PipelineEvent,
) {
    pipeline.onDelay?.invoke(DelayTimer(index))
    collector.emit(eventWithIndex)
}
