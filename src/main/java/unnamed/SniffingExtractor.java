/*
 * Sniffs the first page of a stream to pick one of three stream readers, then drives that reader's
 * state machine each time b is called. On the first b call, a reader is picked if none exists. The
 * reader is then wired once to the output and a single track. Its state h moves from 0 (reading
 * packets that the reader accepts through c), to 1 (skipping to payload start f), to 2 (reading
 * payload packets and handling seeks), to 3 (end of input). b returns 0 to continue, 1 after
 * setting seekPosition.a, and -1 at the end; d resets packet parsing for a seek.
 */
package unnamed;

import java.io.EOFException;
import java.util.Arrays;

public final class SniffingExtractor implements d17 {
    /**
     * Set once the reader has the output and track, so the setup block in b runs only once.
     */
    public boolean initialized;
    public f17 output;
    /**
     * Null until sniff picks an implementation; b sniffs again while it stays null.
     */
    public zzf reader;

    @Override
    public final int b(e17 input, aqc seekPosition) throws EOFException, j9c {
        nf0.g(this.output);
        if (this.reader == null) {
            if (!this.sniff(input)) {
                throw j9c.a("Failed to determine bitstream type", null);
            }
            input.d();
        }
        if (!this.initialized) {
            uxg trackOutput = this.output.i(0, 1);
            this.output.b();
            zzf currentReader = this.reader;
            currentReader.c = this.output;
            currentReader.b = trackOutput;
            // The reader is wired to the output and track before d(true) is called on it.
            currentReader.d(true);
            this.initialized = true;
        }
        zzf streamReader = this.reader;
        dsb oggPacket = streamReader.a;
        nf0.g(streamReader.b);
        int sdkInt = shh.a;
        int state = streamReader.h;
        // A state outside 0 to 3 reaches x73.a() and returns 0.
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state == 3) {
                        return -1;
                    }
                    x73.a();
                    return 0;
                }
                // A result of 0 or more asks the caller to seek there (return 1). A result below
                // -1 encodes a value as -(result + 2), so -7 passes 5 to streamReader.a, while -1
                // means no seek.
                long seekResult = streamReader.d.a(input);
                if (seekResult >= 0L) {
                    seekPosition.a = seekResult;
                    return 1;
                }
                if (seekResult < -1L) {
                    streamReader.a(-(seekResult + 2L));
                }
                // The seek map goes to the output only once; l records that it was sent.
                if (!streamReader.l) {
                    ive seekMap = streamReader.d.b();
                    nf0.g(seekMap);
                    streamReader.c.a(seekMap);
                    streamReader.l = true;
                }
                // A positive k means the packet that ended state 0 is still pending, so it is used
                // before another packet is read.
                if (streamReader.k <= 0L && !oggPacket.b(input)) {
                    streamReader.h = 3;
                    return -1;
                }
                streamReader.k = 0L;
                x8c packetData = oggPacket.b;
                long granules = streamReader.b(packetData);
                if (granules >= 0L) {
                    long currentGranule = streamReader.g;
                    // A packet is written only once the running granule plus its count reaches
                    // target e. e then becomes -1 so later packets pass. With g = 48000 and i =
                    // 48000, timeUs is 1000000.
                    if (currentGranule + granules >= streamReader.e) {
                        long timeUs = currentGranule * 1000000L / streamReader.i;
                        streamReader.b.d(packetData.c, packetData);
                        streamReader.b.a(timeUs, 1, packetData.c, 0, null);
                        streamReader.e = -1L;
                    }
                }
                streamReader.g += granules;
                return 0;
            }
            // Skips f bytes, the payload start recorded in state 0, then moves to payload reading.
            input.k((int) streamReader.f);
            streamReader.h = 2;
            return 0;
        }
        x8c packetData;
        while (true) {
            boolean hasPacket = oggPacket.b(input);
            packetData = oggPacket.b;
            if (!hasPacket) {
                streamReader.h = 3;
                return -1;
            }
            long position = input.getPosition();
            long payloadStart = streamReader.f;
            // k holds the bytes read since payload start f for this packet.
            streamReader.k = position - payloadStart;
            // When c rejects a packet, the loop ends and that packet stays pending for state 2.
            // Each accepted packet moves f past it.
            if (!streamReader.c(packetData, payloadStart, streamReader.j)) {
                break;
            }
            streamReader.f = input.getPosition();
        }
        vl7 format = streamReader.j.a;
        // i acts as granules per second in the time conversions in b and d.
        streamReader.i = format.V;
        // The format is sent to the track only once; m guards this.
        if (!streamReader.m) {
            streamReader.b.f(format);
            streamReader.m = true;
        }
        // The seeker comes from the reader's j.b if present; otherwise zzf.b is used for unknown
        // length (-1), or an lh5 built from f, the length, header size d + e, granule b and flag
        // bit 4.
        jc7.a headerSeeker = streamReader.j.b;
        if (headerSeeker != null) {
            streamReader.d = headerSeeker;
        } else if (input.getLength() == -1L) {
            streamReader.d = new zzf.b();
        } else {
            esb pageHeader = oggPacket.a;
            boolean lastPage = (pageHeader.a & 4) != 0;
            streamReader.d = new lh5(streamReader, streamReader.f, input.getLength(), pageHeader.d + pageHeader.e, pageHeader.b, lastPage);
        }
        streamReader.h = 2;
        byte[] data = packetData.a;
        // The packet buffer is resized to max(65025, c) bytes, keeping limit c, unless it already
        // has 65025 bytes.
        if (data.length == 65025) {
            return 0;
        }
        packetData.D(Arrays.copyOf(data, Math.max(65025, packetData.c)), packetData.c);
        return 0;
    }

    @Override
    public final boolean c(e17 input) throws EOFException {
        try {
            return this.sniff(input);
        }
        catch(j9c ignored) {
            return false;
        }
    }

    @Override
    public final void d(long position, long timeUs) {
        zzf streamReader = this.reader;
        if(streamReader != null) {
            dsb oggPacket = streamReader.a;
            esb pageHeader = oggPacket.a;
            pageHeader.a = 0;
            pageHeader.b = 0L;
            pageHeader.c = 0;
            pageHeader.d = 0;
            pageHeader.e = 0;
            oggPacket.b.C(0);
            oggPacket.c = -1;
            oggPacket.e = false;
            if(position == 0L) {
                streamReader.d(!streamReader.l);
            }
            else if(streamReader.h != 0) {
                long targetGranule = streamReader.e = streamReader.i * timeUs / 1000000L;
                fsb seeker = streamReader.d;
                int sdkInt = shh.a;
                seeker.c(targetGranule);
                streamReader.h = 2;
            }
        }
    }

    @Override
    public final void i(f17 output) {
        // Must be called before b, which hands this output to the reader.
        this.output = output;
    }

    @Override
    public final void release() {
    }

    /**
     * Reads one page header and requires flag bit 2. It then reads up to 8 bytes of that page and
     * tries three checks in order, rewinding scratch before each one. The first match sets reader;
     * a j9c from csh.c counts as no match.
     */
    public final boolean sniff(e17 input) throws EOFException, j9c {
        boolean z;
        esb pageHeader = new esb();
        if(pageHeader.a(input, true) && (pageHeader.a & 2) == 2) {
            // The 8-byte cap means a shorter page reads only its e bytes.
            int length = Math.min(pageHeader.e, 8);
            x8c scratch = new x8c(length);
            input.l(scratch.a, 0, length);
            scratch.F(0);
            if(scratch.a() >= 5 && scratch.u() == 127 && scratch.v() == 1179402563L) {
                this.reader = new jc7();
                return true;
            }
            scratch.F(0);
            try {
                z = csh.c(1, scratch, true);
            }
            catch(j9c ignored) {
                z = false;
            }
            if(z) {
                this.reader = new bsh();
                return true;
            }
            scratch.F(0);
            if(!wwb.e(scratch, wwb.o)) {
                return false;
            }
            this.reader = new wwb();
            return true;
        }
        return false;
    }
}
