/*
 * Holds two collection statuses, each defaulting to not installed, and a sampling rate defaulting
 * to 1.0.
 */
package unnamed

data class DataCollectionStatus(
    val performance: CollectionStatus = CollectionStatus.COLLECTION_SDK_NOT_INSTALLED,
    val crashlytics: CollectionStatus = CollectionStatus.COLLECTION_SDK_NOT_INSTALLED,
    val sessionSamplingRate: Double = 1.0,
)
