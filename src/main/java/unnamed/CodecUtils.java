/*
 * Groups unrelated static helpers and constants with one instance method. The static block builds
 * the four composable lambda singletons, five named marker strings and two empty job states once,
 * when the class loads. remapTracks matches a list of positioned items against index sets and
 * places each chosen item, buildCodecString formats an hvc1 codec string from profile fields, and
 * unwrapValue opens a StateBox. As a FlagSource2, each get call reads the enabled state from the
 * flag registry again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import com.slack.circuit.runtime.CircuitUiEvent;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public class CodecUtils implements FlagSource2 {
    /**
     * Four-byte start code 0, 0, 0, 1 that begins a NAL unit in byte-stream form.
     */
    public static final byte[] NAL_START_CODE = {0, 0, 0, 1};
    /**
     * Indexed by the first argument of buildCodecString; index 0 adds no prefix, and only 0 to 3
     * are valid.
     */
    public static final String[] CHANNEL_LABELS = {"", "A", "B", "C"};
    public static final ComposableLambda LAMBDA_C;
    public static final ComposableLambda LAMBDA_D;
    public static final ComposableLambda LAMBDA_E;
    public static final ComposableLambda LAMBDA_F;
    public static final BracketedString COMPLETING_ALREADY;
    public static final BracketedString COMPLETING_WAITING_CHILDREN;
    public static final BracketedString COMPLETING_RETRY;
    public static final BracketedString TOO_LATE_TO_CANCEL;
    public static final BracketedString SEALED;
    public static final EmptyJobState EMPTY_INACTIVE;
    public static final EmptyJobState EMPTY_ACTIVE;

    static {
        LAMBDA_C = ComposableLambdaKt.composableLambdaInstance(-1901036969, false, new KeyedContentLambda(1));
        LAMBDA_D = ComposableLambdaKt.composableLambdaInstance(-1394168349, false, new PlainContentLambda(0));
        LAMBDA_E = ComposableLambdaKt.composableLambdaInstance(-1076892037, false, new IndexedContentLambda(1));
        LAMBDA_F = ComposableLambdaKt.composableLambdaInstance(-1271298865, false, new StaticContentLambda(0));
        COMPLETING_ALREADY = new BracketedString("COMPLETING_ALREADY");
        COMPLETING_WAITING_CHILDREN = new BracketedString("COMPLETING_WAITING_CHILDREN");
        COMPLETING_RETRY = new BracketedString("COMPLETING_RETRY");
        TOO_LATE_TO_CANCEL = new BracketedString("TOO_LATE_TO_CANCEL");
        SEALED = new BracketedString("SEALED");
        EMPTY_INACTIVE = new EmptyJobState(false);
        EMPTY_ACTIVE = new EmptyJobState(true);
    }

    /**
     * Returns the shared empty list when seekStrategy is null, the item list is empty or indexSet
     * has no entries. Items matched in arrayList are removed from it as they are used, so the
     * caller's list changes; indices with no match are built through function1.
     */
    public static final List remapTracks(SeekStrategy seekStrategy, int i, int i2, ArrayList arrayList, IndexSet indexSet, int i3, int i4, int i5, int i6, Function1 function1) {
        PositionedItem item;
        if (seekStrategy == null || arrayList.isEmpty() || indexSet.count == 0) {
            return EmptyList.a;
        }
        IndexSet found = seekStrategy.find(i, i2, indexSet);
        ArrayList arrayList2 = new ArrayList();
        // Collects, in their original order, the items whose index appears among the first count
        // values of indexSet, using a linear scan.
        ArrayList arrayList3 = new ArrayList(arrayList.size());
        int size = arrayList.size();
        for (int i7 = 0; i7 < size; i7++) {
            Object obj = arrayList.get(i7);
            int j = ((PositionedItem) obj).getIndex();
            int[] iArr = indexSet.values;
            int i8 = indexSet.count;
            int i9 = 0;
            while (true) {
                if (i9 >= i8) {
                    break;
                } else if (iArr[i9] == j) {
                    arrayList3.add(obj);
                    break;
                } else {
                    i9++;
                }
            }
        }
        int[] iArr2 = found.values;
        int i10 = found.count;
        // Each index from seekStrategy.find yields one placed item, in that order. A repeated
        // index finds no match the second time, because the first pass removed it, so a new item
        // is built.
        for (int i11 = 0; i11 < i10; i11++) {
            int i12 = iArr2[i11];
            Iterator it = arrayList.iterator();
            int CircuitUiEvent;
            int i14 = 0;
            while (true) {
                if (!it.hasNext()) {
                    i14 = -1;
                    break;
                } else if (((PositionedItem) it.next()).getIndex() == i12) {
                    break;
                } else {
                    i14++;
                }
            }
            if (i14 == -1) {
                item = (PositionedItem) function1.invoke(Integer.valueOf(i12));
            } else {
                item = (PositionedItem) arrayList.remove(i14);
            }
            int itemSize = item.mainAxisSize();
            // A new item gets Integer.MIN_VALUE as its previous offset. A reused item unpacks
            // offsetAt(0): the low 32 bits when vertical, the high 32 bits otherwise, so m =
            // 0x0000000A00000014 gives 20 vertical and 10 horizontal.
            if (i14 == -1) {
                CircuitUiEvent = Integer.MIN_VALUE;
            } else {
                long m = item.offsetAt(0);
                CircuitUiEvent = (int) (item.isVertical() ? m & 4294967295L : m >> 32);
            }
            // The MIN_VALUE offset lets clampDelta tell new items from reused ones; prepare must
            // run before place.
            int clampDelta = seekStrategy.clampDelta(arrayList3, i12, itemSize, CircuitUiEvent, i3);
            item.prepare();
            item.place(clampDelta, 0, i5, i6);
            arrayList2.add(item);
        }
        return arrayList2;
    }

    /**
     * Example: j 0, i 1, constraintsByte 6, contextMatch false, end 93 and arr {0xB0, 0, 0, 0, 0,
     * 0} give hvc1.1.6.L93.B0. An all-zero arr adds no dotted bytes, and a j outside 0 to 3 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String buildCodecString(int j, boolean contextMatch, int i, int constraintsByte, int[] arr, int end) {
        String str = CHANNEL_LABELS[j];
        int sdkLevel = DeviceInfo.sdkLevel;
        StringBuilder builder = new StringBuilder(String.format(Locale.US, "hvc1.%s%d.%X.%c%d", str, Integer.valueOf(i), Integer.valueOf(constraintsByte), Character.valueOf(contextMatch ? 'H' : 'L'), Integer.valueOf(end)));
        int length;
        // trailing zero constraint bytes are left out
        for (length = arr.length; length > 0 && arr[length - 1] == 0; length--) {}
        for (int k = 0; k < length; k++) {
            builder.append(String.format(".%02X", Integer.valueOf(arr[k])));
        }
        return builder.toString();
    }

    /**
     * Returns the box's state only when obj is a StateBox whose state is set; any other obj, and a
     * box with null state, come back unchanged.
     */
    public static final Object unwrapValue(Object obj) {
        StateBox wrappedValue = obj instanceof StateBox ? (StateBox) obj : null;
        if (wrappedValue == null) {
            return obj;
        }
        JobHandle holder = wrappedValue.state;
        return holder != null ? holder : obj;
    }

    /**
     * Reads the flag again from the registry's holder on every call and returns the boolean boxed.
     */
    @Override
    public Object get() {
        List defaults = FlagLists.entries;
        return ((FlagAccessor) FlagRegistry.instance.holder.value).isEnabled();
    }

    public void drawLine(DrawTarget canvas, float startX, float endX) {
        throw null;
    }
}
