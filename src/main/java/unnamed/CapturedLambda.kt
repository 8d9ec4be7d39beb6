/*
 * Acts as one two-argument callback whose behaviour is fixed by the constructor that built it,
 * recorded in `variant`. Variants 0 and 1 treat `p1` as the composer and ignore `p2`, passing the
 * stored state and callbacks to the compatible-assortments or debug-shared-preferences content
 * composable. Variant 2 handles one zip extra-field record, with `p1` as the tag and `p2` as the
 * data size. For tag 1 it reads three longs from the shared source into three caller-owned refs.
 * Each branch's casts must match what its constructor put in `first` to `fourth`.
 */
package unnamed

import kotlin.jvm.internal.Ref
import st.babyli.babylist.feature.menu.child.debug.sharedpreferences.DebugSharedPreferencesComposables
import st.babyli.babylist.feature.menu.child.debug.sharedpreferences.DebugSharedPreferencesScreen
import st.babyli.babylist.feature.shop.productdetails.assortments.CompatibleAssortmentsComposables
import st.babyli.babylist.feature.shop.productdetails.assortments.CompatibleAssortmentsScreen

class CapturedLambda : Function2<Any?, Any?, Any?> {
    /**
     * Set only by the constructors: 0 for assortments, 1 for debug preferences, 2 for the zip
     * record reader; any other value would also take the zip branch.
     */
    @JvmField val variant: Int
    @JvmField val first: Any?
    @JvmField val third: Any?
    @JvmField val second: Any?
    @JvmField val fourth: Any?

    constructor(
        source: BufferedByteSource,
        firstRef: Ref.ObjectRef<Any?>,
        secondRef: Ref.ObjectRef<Any?>,
        thirdRef: Ref.ObjectRef<Any?>,
    ) {
        variant = 2
        // The refs land in `first`, `third` and `fourth` in parameter order, and the source goes
        // in `second`; the zip branch reads them back in that layout.
        first = firstRef
        second = source
        third = secondRef
        fourth = thirdRef
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val state = first as CompatibleAssortmentsScreen.State.Content
                val function = second as (Any?) -> Unit
                val function1 = third as (Any?) -> Unit
                val function2 = fourth as (Any?) -> Unit
                val composer = p1 as UiComposer
                CompatibleAssortmentsComposables.compatibleAssortmentsContent(
                    state, function, function1, function2,
                    composer, ChangedFlags.update(1)
                )
                return Unit
            }
            1 -> {
                val state = first as DebugSharedPreferencesScreen.State.Content
                val function = second as (Any?) -> Unit
                // In this variant `fourth` holds the no-argument action, and `third` is the
                // untyped value passed straight through as the second argument.
                val function1 = fourth as () -> Unit
                val composer = p1 as UiComposer
                val flags = ChangedFlags.update(3457)
                DebugSharedPreferencesComposables.debugSharedPreferencesContent(
                    state, third, function, function1, composer,
                    flags
                )
                return Unit
            }
            else -> {
                val ref = first as Ref.ObjectRef<Any?>
                val source = second as BufferedByteSource
                val ref1 = third as Ref.ObjectRef<Any?>
                val ref2 = fourth as Ref.ObjectRef<Any?>
                // Only tag 1 is acted on; every other tag returns Unit here without reading from
                // the source.
                val intValue = p1 as Int
                val longValue = p2 as Long
                if (intValue == 1) {
                    // A non-null first ref means an earlier tag-1 record already filled the
                    // values, so a second one is rejected.
                    if (ref.element != null) {
                        IoFailures.fail("bad zip: NTFS extra attribute tag 0x0001 repeated")
                        return null
                    }
                    // Exactly 24 bytes are required, which is the three 8-byte longs read below.
                    if (longValue != 24L) {
                        IoFailures.fail("bad zip: NTFS extra attribute tag 0x0001 size != 24")
                        return null
                    }
                    // The read order fixes the mapping: the first long goes to the first ref, the
                    // second to `third`'s ref and the third to `fourth`'s ref.
                    ref.element = source.readLong()
                    ref1.element = source.readLong()
                    ref2.element = source.readLong()
                }
                return Unit
            }
        }
    }

    constructor(
        state: DebugSharedPreferencesScreen.State.Content,
        value: Any?,
        callback: Function1<*, *>,
        action: Function0<*>,
        changed: Int, // unused
    ) {
        // The `changed` argument is not stored; the debug variant always supplies its own flags
        // when invoked.
        variant = 1
        first = state
        third = value
        second = callback
        fourth = action
    }

    constructor(
        state: CompatibleAssortmentsScreen.State.Content,
        firstCallback: Function1<*, *>,
        secondCallback: Function1<*, *>,
        thirdCallback: Function1<*, *>,
        changed: Int, // unused
    ) {
        variant = 0
        first = state
        second = firstCallback
        third = secondCallback
        fourth = thirdCallback
    }
}
