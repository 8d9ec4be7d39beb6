/*
 * Immutable value that pairs a non-null Packet with a JPEG quality as a JpegPackets.PacketBase.
 * equals and hashCode both use the two fields. equals accepts any PacketBase and compares through
 * its getters.
 */
package unnamed;

public final class JpegPacketEntry extends JpegPackets.PacketBase {
    public final int jpegQuality;
    public final Packet packet;

    public JpegPacketEntry(Packet packet, int jpegQuality) {
        if (packet == null) {
            // If fail returns normally, the throw null still stops construction by raising a
            // NullPointerException.
            Assertions.fail("Null packet");
            throw null;
        }
        this.packet = packet;
        this.jpegQuality = jpegQuality;
    }

    @Override // unnamed.JpegPackets.PacketBase
    public final int getJpegQuality() {
        return this.jpegQuality;
    }

    @Override // unnamed.JpegPackets.PacketBase
    public final Packet getPacket() {
        return this.packet;
    }

    @Override
    public final String toString() {
        int quality = this.jpegQuality;
        StringBuilder sb = new StringBuilder("In{packet=");
        sb.append(this.packet);
        sb.append(", jpegQuality=");
        return ClosingFormatter.format(sb, quality, "}");
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Any PacketBase implementation can compare equal here, not just this class.
        if (other instanceof JpegPackets.PacketBase) {
            JpegPackets.PacketBase that = (JpegPackets.PacketBase) other;
            if (this.packet.equals(that.getPacket()) && this.jpegQuality == that.getJpegQuality()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The packet hash is mixed with 1000003 before the quality is XORed in. The multiplication
        // wraps silently in int arithmetic.
        return ((this.packet.hashCode() ^ 1000003) * 1000003) ^ this.jpegQuality;
    }
}
