package unnamed;

public final class MaskingMediaPeriod implements MediaPeriod, MediaPeriod.Callback {
   public MediaPeriod.Callback callback;
   public final Allocator allocator;
   public MediaPeriod mediaPeriod;
   public long pendingDiscontinuityPositionUs;
   public boolean prepared;
   public final long startPositionUs;
   public MediaSource mediaSource;
   public final MediaSourceFactoryRef id;

   public MaskingMediaPeriod(MediaSourceFactoryRef id, Allocator allocator, long startPositionUs) {
      this.id = id;
      this.allocator = allocator;
      this.startPositionUs = startPositionUs;
      this.pendingDiscontinuityPositionUs = -9223372036854775807L;
   }

   public final void createPeriod(MediaSourceFactoryRef periodId) {
      long pendingPositionUs = this.pendingDiscontinuityPositionUs;
      long positionUs = pendingPositionUs;
      if (pendingPositionUs == -9223372036854775807L) {
         positionUs = this.startPositionUs;
      }

      MediaSource source = this.mediaSource;
      source.getClass();
      MediaPeriod period = source.createPeriod(periodId, this.allocator, positionUs);
      this.mediaPeriod = period;
      if (this.callback != null) {
         period.prepare(this, positionUs);
      }

   }

   @Override
   public final void onChanged(PlaybackPosition source) {
      MediaPeriod period = (MediaPeriod)source;
      PlaybackPosition.Listener listener = this.callback;
      int sdkInt = CrcTables.SDK_INT;
      listener.onChanged(this);
   }

   @Override
   public final void onPrepared(MediaPeriod period) {
      MediaPeriod.Callback listener = this.callback;
      int sdkInt = CrcTables.SDK_INT;
      listener.onPrepared(this);
   }

   @Override
   public final long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
      MediaPeriod period = this.mediaPeriod;
      int sdkInt = CrcTables.SDK_INT;
      return period.getAdjustedSeekPositionUs(positionUs, seekParameters);
   }

   @Override
   public final long selectTracks(SampleSource[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
      long pendingPositionUs = this.pendingDiscontinuityPositionUs;
      long actualPositionUs;
      if (pendingPositionUs != -9223372036854775807L && positionUs == this.startPositionUs) {
         actualPositionUs = pendingPositionUs;
         this.pendingDiscontinuityPositionUs = -9223372036854775807L;
      } else {
         actualPositionUs = positionUs;
      }

      MediaPeriod period = this.mediaPeriod;
      int sdkInt = CrcTables.SDK_INT;
      return period.selectTracks(selections, mayRetainStreamFlags, streams, streamResetFlags, actualPositionUs);
   }

   @Override
   public final long getBufferedPositionUs() {
      PlaybackPosition period = this.mediaPeriod;
      int sdkInt = CrcTables.SDK_INT;
      return period.getBufferedPositionUs();
   }

   @Override
   public final long seekToUs(long positionUs) {
      MediaPeriod period = this.mediaPeriod;
      int sdkInt = CrcTables.SDK_INT;
      return period.seekToUs(positionUs);
   }

   @Override
   public final boolean isLoading() {
      PlaybackPosition period = this.mediaPeriod;
      return period != null && period.isLoading();
   }

   @Override
   public final long readDiscontinuity() {
      MediaPeriod period = this.mediaPeriod;
      int sdkInt = CrcTables.SDK_INT;
      return period.readDiscontinuity();
   }

   @Override
   public final void maybeThrowPrepareError() {
      MediaPeriod period = this.mediaPeriod;
      if (period != null) {
         period.maybeThrowPrepareError();
      } else {
         MediaSource source = this.mediaSource;
         if (source != null) {
            source.maybeThrowSourceInfoRefreshError();
         }
      }

   }

   @Override
   public final boolean continueLoading(long positionUs) {
      PlaybackPosition period = this.mediaPeriod;
      return period != null && period.continueLoading(positionUs);
   }

   @Override
   public final void prepare(MediaPeriod.Callback callback, long positionUs) {
      this.callback = callback;
      MediaPeriod period = this.mediaPeriod;
      if (period != null) {
         long pendingPositionUs = this.pendingDiscontinuityPositionUs;
         if (pendingPositionUs != -9223372036854775807L) {
            positionUs = pendingPositionUs;
         } else {
            positionUs = this.startPositionUs;
         }

         period.prepare(this, positionUs);
      }

   }

   @Override
   public final TrackGroupArray getTrackGroups() {
      MediaPeriod period = this.mediaPeriod;
      int sdkInt = CrcTables.SDK_INT;
      return period.getTrackGroups();
   }

   @Override
   public final long getNextLoadPositionUs() {
      PlaybackPosition period = this.mediaPeriod;
      int sdkInt = CrcTables.SDK_INT;
      return period.getNextLoadPositionUs();
   }

   @Override
   public final void discardBuffer(long positionUs, boolean toKeyframe) {
      MediaPeriod period = this.mediaPeriod;
      int sdkInt = CrcTables.SDK_INT;
      period.discardBuffer(positionUs, toKeyframe);
   }

   @Override
   public final void reevaluateBuffer(long positionUs) {
      PlaybackPosition period = this.mediaPeriod;
      int sdkInt = CrcTables.SDK_INT;
      period.reevaluateBuffer(positionUs);
   }
}
