package unnamed;

public final class SeiParser {
    public static void parseCcData(long j, x8c bitReader2, uxg[] trackOutputArr) {
        int iU = bitReader2.u();
        if ((iU & 64) != 0) {
            bitReader2.G(1);
            int i = (iU & 31) * 3;
            int i2 = bitReader2.b;
            for (uxg trackOutput : trackOutputArr) {
                bitReader2.F(i2);
                trackOutput.d(i, bitReader2);
                if (j != -9223372036854775807L) {
                    trackOutput.a(j, 1, i, 0, null);
                }
            }
        }
    }

    public static void parseSei(long j, x8c bitReader2, uxg[] trackOutputArr) {
        boolean z;
        while (bitReader2.a() > 1) {
            int sei_partial = readSei_partial(bitReader2);
            int sei_partial2 = readSei_partial(bitReader2);
            int i = bitReader2.b + sei_partial2;
            if (sei_partial2 == -1 || sei_partial2 > bitReader2.a()) {
                gh7.k("", "Skipping remainder of malformed SEI NAL unit.");
                i = bitReader2.c;
            } else if (sei_partial == 4 && sei_partial2 >= 8) {
                int iU = bitReader2.u();
                int iZ = bitReader2.z();
                int iG = iZ == 49 ? bitReader2.g() : 0;
                int iU2 = bitReader2.u();
                if (iZ == 47) {
                    bitReader2.G(1);
                }
                boolean z2 = iU == 181 && (iZ == 49 || iZ == 47) && iU2 == 3;
                if (iZ == 49) {
                    // 1195456820 is "GA94" in ASCII.
                    z = iG == 1195456820;
                } else {
                    z = true;
                }
                if (z2 & z) {
                    parseCcData(j, bitReader2, trackOutputArr);
                }
            }
            bitReader2.F(i);
        }
    }

    // Sums bytes until one is not 255; returns -1 when the data runs out first.
    private static int readSei_partial(x8c bitReader2) {
        int iU;
        int i = 0;
        do {
            if (bitReader2.a() == 0) {
                return -1;
            }
            iU = bitReader2.u();
            i += iU;
        } while (iU == 255);
        return i;
    }
}
