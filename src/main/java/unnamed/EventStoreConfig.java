/*
 * Immutable value object holding five limits for an event store, with equals, hashCode and
 * toString covering all five fields; DEFAULT is a shared preset.
 */
package unnamed;

public final class EventStoreConfig {
    /**
     * DEFAULT works out to 10485760 bytes of storage, batches of 200, a 10000 ms timeout, a
     * cleanup age of 604800000 ms (seven days) and 81920 bytes per blob row. 86400000 * 7 is
     * computed as an int but stays below Integer.MAX_VALUE before widening to long.
     */
    public static final EventStoreConfig DEFAULT = new EventStoreConfig(10 * 1024 * 1024, 200, 10000, 86400000 * 7, 80 * 1024);
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int loadBatchSize;
    public final int maxBlobByteSizePerRow;
    public final long maxStorageSizeInBytes;

    /**
     * Arguments come in the order maxStorageSizeInBytes, loadBatchSize,
     * criticalSectionEnterTimeoutMs, eventCleanUpAge, maxBlobByteSizePerRow, and the longs and
     * ints are interleaved, so positional mistakes still compile.
     */
    public EventStoreConfig(long j, int i, int i2, long j2, int i3) {
        this.maxStorageSizeInBytes = j;
        this.loadBatchSize = i;
        this.criticalSectionEnterTimeoutMs = i2;
        this.eventCleanUpAge = j2;
        this.maxBlobByteSizePerRow = i3;
    }

    public long getMaxStorageSizeInBytes() {
        return this.maxStorageSizeInBytes;
    }

    public int getLoadBatchSize() {
        return this.loadBatchSize;
    }

    public int getCriticalSectionEnterTimeoutMs() {
        return this.criticalSectionEnterTimeoutMs;
    }

    public long getEventCleanUpAge() {
        return this.eventCleanUpAge;
    }

    public int getMaxBlobByteSizePerRow() {
        return this.maxBlobByteSizePerRow;
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof EventStoreConfig)) {
            return false;
        }
        EventStoreConfig eventStoreConfig = (EventStoreConfig) object;
        if (this.maxStorageSizeInBytes != eventStoreConfig.getMaxStorageSizeInBytes() || this.loadBatchSize != eventStoreConfig.getLoadBatchSize() || this.criticalSectionEnterTimeoutMs != eventStoreConfig.getCriticalSectionEnterTimeoutMs() || this.eventCleanUpAge != eventStoreConfig.getEventCleanUpAge() || this.maxBlobByteSizePerRow != eventStoreConfig.getMaxBlobByteSizePerRow()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        long j = this.maxStorageSizeInBytes;
        int i = this.loadBatchSize;
        int i2 = this.criticalSectionEnterTimeoutMs;
        long j2 = this.eventCleanUpAge;
        // Each long is folded to an int by XORing its high and low 32 bits. The fields are then
        // mixed in a fixed order with the multiplier 1000003, so configs that are equal under
        // equals get equal hashes.
        return ((((((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ i) * 1000003) ^ i2) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ this.maxBlobByteSizePerRow;
    }

    public String toString() {
        return "EventStoreConfig{maxStorageSizeInBytes=" + this.maxStorageSizeInBytes + ", loadBatchSize=" + this.loadBatchSize + ", criticalSectionEnterTimeoutMs=" + this.criticalSectionEnterTimeoutMs + ", eventCleanUpAge=" + this.eventCleanUpAge + ", maxBlobByteSizePerRow=" + this.maxBlobByteSizePerRow + "}";
    }
}
