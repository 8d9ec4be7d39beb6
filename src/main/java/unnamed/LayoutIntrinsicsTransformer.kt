/*
 * Contract for mapping one LayoutIntrinsics value to another and supplying a default one.
 */
package unnamed

public interface LayoutIntrinsicsTransformer {
    public fun transform(value: LayoutIntrinsics): LayoutIntrinsics

    public fun getDefault(): LayoutIntrinsics
}
