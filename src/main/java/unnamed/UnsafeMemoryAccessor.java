/*
 * Memory accessor backed by sun.misc.Unsafe. Doubles and floats are stored and read as their raw
 * long and int bit patterns. Byte and boolean access goes to MemoryUtil's direct or safe routine,
 * depending on MemoryUtil.isSupported.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    @Override
    public final double getDouble(Object obj, long j) {
        // The eight bytes at the offset are read as a long and reinterpreted, so the bits
        // round-trip exactly with putDouble, NaN payloads included.
        return Double.longBitsToDouble(((Unsafe) this.unsafe).getLong(obj, j));
    }

    @Override
    public final float getFloat(Object obj, long j) {
        return Float.intBitsToFloat(((Unsafe) this.unsafe).getInt(obj, j));
    }

    @Override
    public final void putBoolean(Object obj, long j, boolean z) {
        // The isSupported flag decides between the direct and the safe byte write; both receive 1
        // for true and 0 for false.
        if (MemoryUtil.isSupported) {
            MemoryUtil.putByteDirect(obj, j, z ? (byte) 1 : (byte) 0);
        } else {
            MemoryUtil.putByteSafe(obj, j, z ? (byte) 1 : (byte) 0);
        }
    }

    @Override
    public final void putByte(Object obj, long j, byte b) {
        if (MemoryUtil.isSupported) {
            MemoryUtil.putByteDirect(obj, j, b);
        } else {
            MemoryUtil.putByteSafe(obj, j, b);
        }
    }

    @Override
    public final void putDouble(Object obj, long j, double d) {
        ((Unsafe) this.unsafe).putLong(obj, j, Double.doubleToLongBits(d));
    }

    @Override
    public final void putFloat(Object obj, long j, float f) {
        ((Unsafe) this.unsafe).putInt(obj, j, Float.floatToIntBits(f));
    }

    /**
     * Reads go through the same isSupported switch as putBoolean, so reads and writes use the
     * matching MemoryUtil path.
     */
    @Override
    public final boolean getBoolean(Object obj, long j) {
        if (MemoryUtil.isSupported) {
            return MemoryUtil.getBooleanDirect(obj, j);
        }
        return MemoryUtil.getBooleanSafe(obj, j);
    }

    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }
}
