/*
 * Describes a track handler by name and track type and rates formats through prepareFormat;
 * packFlags ORs three values with bit 0x80.
 */
package unnamed;

public interface TrackDescriptor {
    int prepareFormat(TrackFormat format) throws FormatSupportException;

    String getName();

    int trackType();

    static int packFlags(int first, int second, int third) {
        return 0x80 | first | second | third;
    }

    interface Marker {
    }
}
