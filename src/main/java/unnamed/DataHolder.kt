/*
 * Contract for storing one RenderLayer and loading one back.
 */
package unnamed

interface DataHolder {
    fun store(value: RenderLayer)

    fun load(): RenderLayer
}
