/*
 * Builds a LayoutRun for one item index. Its children are measured with vec2, and the measured
 * list is cached in measureResult by index so later calls reuse it.
 */
package unnamed

internal object ItemListFactory {
    @JvmStatic
    fun createItemList(
        measureScope: BuyingOptionRequest,
        index: Int,
        vec2: Long,
        itemProvider: d5c,
        offset2: Long,
        verticalAlignment: pj.c,
        layoutDirection: LayoutDirection2,
        crossAxisSize: Int,
        measureResult: SwissHashMap
    ): LayoutRun {
        val key = itemProvider.newLeaf(index)
        // A cached list for the index is returned as it is, whatever vec2 is on this call.
        val measurables = measureResult.getValue(index) as List<Placeable2>?
            ?: measureScope.measurablesAt(index)
                .map { it.measure(vec2) }
                .also { measureResult.putValue(index, it) }
        return LayoutRun(index, crossAxisSize, measurables, offset2, key, verticalAlignment, layoutDirection)
    }
}
