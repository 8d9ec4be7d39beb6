package unnamed

/**
 * Keeps offers in three queues, chosen by priority and by whether the offer has a parent job.
 */
class OfferQueues {
    @JvmField
    val normalQueue = MutationGuard(1)
    @JvmField
    val highQueue = MutationGuard(1)
    @JvmField
    val lowQueue = MutationGuard(1)

    /**
     * Ordinals 0 and 1 put the offer in two queues at once, so it stays pending until gone from
     * both.
     */
    fun add(offer: BrandCoroutine<*>, priority: QueuePriority) {
        // The last two priorities only use the low queue when the offer has a parent job.
        when (priority.ordinal) {
            0 -> {
                normalQueue.add(offer)
                lowQueue.add(offer)
            }
            1 -> {
                highQueue.add(offer)
                lowQueue.add(offer)
            }
            2 -> if (offer.parentJob != null) lowQueue.add(offer) else normalQueue.add(offer)
            3 -> if (offer.parentJob != null) lowQueue.add(offer) else highQueue.add(offer)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Needs a parent job; an offer held only in the low queue is never cancelable.
     */
    fun isCancelable(offer: BrandCoroutine<*>): Boolean =
        offer.parentJob != null &&
            (normalQueue.items.contains(offer) || highQueue.items.contains(offer))

    fun hasPending(): Boolean =
        !normalQueue.items.isEmpty() ||
            !highQueue.items.isEmpty() ||
            !lowQueue.items.isEmpty()
}
