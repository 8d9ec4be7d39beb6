/*
 * Two function objects that carry captured state into a later call. ActionRunner4 calls
 * OrderNumberAndStatus again with its stored order number, screen, details and click handler, plus
 * the composer it is given. TimestampExtraReader is called with one zip extra field's header id
 * and size and ignores any id other than the extended timestamp field. For that field it reads a
 * flag byte, checks that the size covers every timestamp the flags announce, then reads each one
 * as a little-endian Int into the shared refs.
 */
package unnamed

import kotlin.jvm.internal.Ref
import st.babyli.babylist.feature.orders.OrdersScreen
import st.babyli.babylist.feature.orders.details.OrderNumberAndStatus

class ActionRunner4(
    private val orderNumber: String,
    private val screen: OrdersScreen.Details,
    private val details: OrderDetailsModel,
    private val onClick: Function0<Unit>,
    changed: Int
) : Function2<UiComposer, Int, Unit> {
    override fun invoke(composer: UiComposer, flags: Int) {
        OrderNumberAndStatus(orderNumber, screen, details, onClick, composer, RecomposeFlags.updateChanged(1))
    }

}

class TimestampExtraReader(
    private val source: BufferedZipSource,
    private val flags: Ref.ObjectRef<Int?>,
    private val ctime: Ref.ObjectRef<Int?>,
    private val atime: Ref.ObjectRef<Int?>
) : Function2<Int, Long, Unit> {
    override fun invoke(headerId: Int, dataSize: Long) {
        // extended timestamp extra field
        if (headerId == 0x5455) {
            if (dataSize < 1L) {
                IoErrors.fail("bad zip: extended timestamp extra too short")
                return
            }
            val flags = source.readByte().toInt()
            val mtime = flags and 1 == 1
            val hasAtime = flags and 2 == 2
            val hasCtime = flags and 4 == 4
            // One byte for the flags plus four per present timestamp, so flags 0b011 need 1 + 4 +
            // 4 = 9 bytes.
            var requiredLen = 1L
            if (mtime) {
                requiredLen += 4
            }
            if (hasAtime) {
                requiredLen += 4
            }
            if (hasCtime) {
                requiredLen += 4
            }
            if (dataSize < requiredLen) {
                IoErrors.fail("bad zip: extended timestamp extra too short")
                return
            }
            // Nothing past the flag byte is read unless the full length check passed.
            if (mtime) {
                this.flags.element = source.readIntLe()
            }
            if (hasAtime) {
                atime.element = source.readIntLe()
            }
            if (hasCtime) {
                ctime.element = source.readIntLe()
            }
        }
    }

}
