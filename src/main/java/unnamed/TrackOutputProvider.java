/*
 * Maps a track type to its sample output by index, treating trackTypes and trackOutputs as
 * parallel arrays where the first matching type wins. An unmatched type is logged and gets a new
 * DiscardingSink, so the caller always receives a sink.
 */
package unnamed;

public final class TrackOutputProvider implements Tagged.Tag {

    public final int[] trackTypes;
    public final SampleSink[] trackOutputs;

    public TrackOutputProvider(int[] trackTypes, SampleSink[] trackOutputs) {
        this.trackTypes = trackTypes;
        this.trackOutputs = trackOutputs;
    }

    public final TrackSink getOutput(int trackType) {
        for (int i = 0; i < trackTypes.length; i++) {
            if (trackType == trackTypes[i]) {
                return trackOutputs[i];
            }
        }
        Logger2.error("BaseMediaChunkOutput", "Unmatched track of type: " + trackType);
        return new DiscardingSink();
    }
}
