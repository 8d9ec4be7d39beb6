package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class LengthPrefixedAead implements AeadCipher {
    public final CpaCipher prf;
    public final MacPrimitive mac;
    public final int tagSize;

    public LengthPrefixedAead(CpaCipher cipher, MacPrimitive mac, int i) {
        this.prf = cipher;
        this.mac = mac;
        this.tagSize = i;
    }

    @Override
    public final byte[] encrypt(byte[] bArr, byte[] bArr2) throws GeneralSecurityException {
        byte[] bArrA = this.prf.encrypt(bArr);
        if (bArr2 == null) {
            bArr2 = new byte[0];
        }
        // The tag covers associated data, ciphertext and the bit length of the associated data
        byte[][] bArr3 = new byte[3][];
        byte[] b = ByteBuffer.allocate(8).putLong(bArr2.length * 8L).array();
        bArr3[0] = bArr2;
        bArr3[1] = bArrA;
        bArr3[2] = Arrays.copyOf(b, 8);
        byte[][] bArr4 = new byte[2][];
        bArr4[0] = bArrA;
        bArr4[1] = this.mac.computeMac(ByteArrays.concat(bArr3));
        return ByteArrays.concat(bArr4);
    }

    @Override
    public final byte[] decrypt(byte[] bArr, byte[] bArr2) {
        if (bArr.length < this.tagSize) {
            SecurityErrors.fail("ciphertext too short");
            return null;
        }
        byte[] bArrCopyOfRange = Arrays.copyOfRange(bArr, 0, bArr.length - this.tagSize);
        byte[] bArrCopyOfRange2 = Arrays.copyOfRange(bArr, bArr.length - this.tagSize, bArr.length);
        if (bArr2 == null) {
            bArr2 = new byte[0];
        }
        byte[][] bArr3 = new byte[3][];
        bArr3[0] = bArr2;
        bArr3[1] = bArrCopyOfRange;
        bArr3[2] = Arrays.copyOf(ByteBuffer.allocate(8).putLong(bArr2.length * 8L).array(), 8);
        this.mac.verifyMac(bArrCopyOfRange2, ByteArrays.concat(bArr3));
        return this.prf.decrypt(bArrCopyOfRange);
    }
}
