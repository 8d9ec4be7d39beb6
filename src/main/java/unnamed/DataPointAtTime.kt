/*
 * A mutable pair of a time and a float value, with value equality, hashing and a readable text
 * form.
 */
package unnamed

internal class DataPointAtTime {
    @JvmField
    var time: Long = 0

    @JvmField
    var dataPoint = 0f

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataPointAtTime) return false
        if (time != other.time) return false
        // compareTo counts NaN equal to NaN and 0.0 unequal to -0.0, which agrees with how
        // Float.hashCode separates values.
        return dataPoint.compareTo(other.dataPoint) == 0
    }

    override fun hashCode(): Int {
        var result = time.hashCode()
        result = 31 * result + dataPoint.hashCode()
        return result
    }

    override fun toString() = "DataPointAtTime(time=$time, dataPoint=$dataPoint)"
}
