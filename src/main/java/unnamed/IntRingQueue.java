/*
 * Keeps a growable first-in first-out queue of ints in a circular array. The capacity is a power
 * of two, so an index wraps by masking with capacity minus one. addLast writes just after tail and
 * removeFirst reads at head, and size is what tells a full array from an empty one.
 */
package unnamed;

public final class IntRingQueue {
    public int mask;
    public int size = 0;
    public int[] elements;
    public int head = 0;
    public int tail = -1;

    public IntRingQueue() {
        int[] iArr = new int[16];
        this.elements = iArr;
        this.mask = iArr.length - 1;
    }

    public final void addLast(int i) {
        int i2 = this.size;
        int[] iArr = this.elements;
        // When full, the array doubles. With capacity 16 and head 5, slots 5..15 move to 0..10 and
        // slots 0..4 move to 11..15, leaving head at 0 and tail at 15.
        if (i2 == iArr.length) {
            int size = iArr.length << 1;
            if (size < 0) {
                OverflowHandler.handleOverflow();
                return;
            }
            int[] iArr2 = new int[size];
            int length = iArr.length;
            int i3 = this.head;
            int i4 = length - i3;
            System.arraycopy(iArr, i3, iArr2, 0, i4);
            System.arraycopy(this.elements, 0, iArr2, i4, i3);
            this.head = 0;
            this.tail = this.size - 1;
            this.elements = iArr2;
            this.mask = size - 1;
        }
        int i5 = this.tail + 1;
        int i6 = this.mask & i5;
        this.tail = i6;
        this.elements[i6] = i;
        this.size++;
    }

    public final int removeFirst() {
        int i = this.size;
        if (i == 0) {
            Assertions2.failEmpty();
            return 0;
        }
        int[] iArr = this.elements;
        int i2 = this.head;
        int i3 = iArr[i2];
        this.head = (i2 + 1) & this.mask;
        this.size = i - 1;
        return i3;
    }
}
