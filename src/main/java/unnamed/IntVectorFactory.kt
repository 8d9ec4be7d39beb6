package unnamed

/**
 * Creates preallocated [IntArrayList] instances.
 */

public object IntVectorFactory {

    /**
     * Shared single instance, so any change made through it is seen by every caller.
     */
    public val EMPTY : IntArrayList = IntArrayList(0)

    /**
     * Creates an [IntArrayList] holding the given int [array].
     *
     * @param array The ints to fill the vector with.
     * @return The new vector.
     */

    public fun of(vararg array : Int) : IntArrayList? {

        val vector = IntArrayList(array.size)
        val index1 = vector.size

        if(index1 >= 0) {
            val index2 = array.size
            // An empty vararg returns the vector as created, without growing its capacity.
            if(index2 == 0) return vector

            vector.ensureCapacity(vector.size + index2)
            val elementData = vector.elements
            val absoluteLine = vector.size

            // Shift existing values to make room for the new ones.
            if (index1 != absoluteLine) {
                IntArrays.copyInts(index2 + index1, index1, absoluteLine, elementData, elementData)
            }
            IntArrays.copyIntsWithDefaults(index1, 0, 12, array, elementData)
            // Size grows by the count of ints passed, e.g. 0 + 3 = 3 for of(1, 2, 3).
            vector.size = vector.size + array.size
            return vector
        }else{
            RuntimeParameters.fail("")
        }
        return null
    }

}
