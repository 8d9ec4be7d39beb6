/*
 * Decides whether an audio track format passes a multichannel limit, reading parameters and
 * multichannel support under the owner's lock so they are seen together. Formats pass unless the
 * limit is on, not overridden, and the format has more than two channels. Such formats then pass
 * in two cases. The first is when they are one of four surround codecs and the SDK is below 32 or
 * no support is available. The second is when support is available, active, ready and can play the
 * format with the current playback attributes.
 */
package unnamed;

public final class TrackSupportPredicate implements Predicate {

    public final ContextHolder owner;

    public TrackSupportPredicate(ContextHolder owner) {
        this.owner = owner;
    }

    @Override
    public final boolean apply(Object input) {
        ContextHolder owner = this.owner;
        TrackFormat format = (TrackFormat) input;
        boolean supported;
        synchronized (owner.lock) {
            boolean channelLimitEnabled = owner.parameters.channelLimitEnabled;
            supported = true;
            check:
            {
                // Formats with more than two channels need multichannel support, except the
                // recognised surround codecs on older SDK levels or without that support.
                if (channelLimitEnabled && !owner.channelLimitOverridden) {
                    int channelCount = format.channelCount;
                    // The index starts at 2, so audio/ac4, whose case sets nothing, counts as
                    // known like the other three codecs. Every other type gets -1.
                    int mimeIndex = 2;
                    if (channelCount > 2) {
                        String mimeType = format.sampleMimeType;
                        knownMime:
                        {
                            // A null MIME type skips this block and goes straight to the full
                            // check below.
                            if (mimeType != null) {
                                switch (mimeType) {
                                    case "audio/eac3-joc":
                                        mimeIndex = 0;
                                        break;
                                    case "audio/ac3":
                                        mimeIndex = 1;
                                        break;
                                    case "audio/ac4":
                                        break;
                                    case "audio/eac3":
                                        mimeIndex = 3;
                                        break;
                                    default:
                                        mimeIndex = -1;
                                        break;
                                }
                                // Only indices 0 to 3 stay on the known-codec path; -1 leaves
                                // knownMime for the full check.
                                switch (mimeIndex) {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                        break;
                                    default:
                                        break knownMime;
                                }
                                // A known codec below SDK 32 keeps supported true.
                                if (DeviceInfo.SDK_INT < 32) {
                                    break check;
                                }
                                ContextHolder.MultichannelSupport support = owner.multichannelSupport;
                                // A known codec also stays supported when no support is available.
                                // With support available, it falls through to the full check.
                                if (support == null || !support.available) {
                                    break check;
                                }
                            }
                        }
                        ContextHolder.MultichannelSupport support;
                        // Example: a six-channel audio/opus track on SDK 31 is rejected here. A
                        // six-channel audio/ac3 track on the same device was already accepted
                        // above.
                        if (DeviceInfo.SDK_INT < 32 || (support = owner.multichannelSupport) == null || !support.available
                                || !support.isActive() || !owner.multichannelSupport.isReady()
                                || !owner.multichannelSupport.canPlay(owner.playbackAttributes, format)) {
                            supported = false;
                        }
                    }
                }
            }
        }
        return supported;
    }
}
