/*
 * Callback contract for player events whose methods all default to doing nothing, so implementers
 * override only the events they need. EventTime bundles an event's timestamp and its timeline,
 * window, period and position alongside the player's current ones, and compares by all ten fields.
 * EventFlags pairs a set of event flags with one EventTime per flag. It rebuilds the time map to
 * follow the flag set and answers membership queries.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.Arrays;
import java.util.Objects;

public interface PlayerListener {

    default void onMediaMetadataChanged(MetadataUpdate metadata) {
    }

    default void onVideoInputFormatChanged(Request3 format) {
    }

    default void onDiscontinuityAt(EventTime eventTime, int transitionReason, long position) {
    }

    default void onDownstreamFormatChanged(EventTime eventTime, Request3 mediaLoadData) {
    }

    default void onEvents(ObservableContract player, PlayerListener.EventFlags events) {
    }

    default void onPlayerError(PlayerError error) {
    }

    default void onPositionDiscontinuity(int reason) {
    }

    default void onVideoSizeChanged(VideoDimensions videoSize) {
    }

    /**
     * Time and position information of an event.
     */
    final class EventTime {

        public final long realtimeMs;

        public final Timeline timeline;

        public final int windowIndex;

        public final MediaSource.MediaSourceFactoryRef mediaPeriodId;

        public final long eventPositionMs;

        /**
         * The current fields are stored separately from the event's own timeline, window and
         * period, so the two groups can hold different values; equals and hashCode cover both
         * groups.
         */
        public final Timeline currentTimeline;

        public final int currentWindowIndex;

        public final MediaSource.MediaSourceFactoryRef currentMediaPeriodId;

        public final long currentPositionMs;

        public final long contentPositionMs;

        public EventTime(
                long realtimeMs,
                Timeline timeline,
                int windowIndex,
                MediaSource.MediaSourceFactoryRef mediaPeriodId,
                long eventPositionMs,
                Timeline currentTimeline,
                int currentWindowIndex,
                MediaSource.MediaSourceFactoryRef currentMediaPeriodId,
                long currentPositionMs,
                long contentPositionMs) {
            this.realtimeMs = realtimeMs;
            this.timeline = timeline;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.eventPositionMs = eventPositionMs;
            this.currentTimeline = currentTimeline;
            this.currentWindowIndex = currentWindowIndex;
            this.currentMediaPeriodId = currentMediaPeriodId;
            this.currentPositionMs = currentPositionMs;
            this.contentPositionMs = contentPositionMs;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Uses an exact class match rather than instanceof, and null never equals.
            if (o == null || EventTime.class != o.getClass()) {
                return false;
            }
            EventTime eventTime = (EventTime) o;
            // The six primitive fields are compared before the four object fields.
            return realtimeMs == eventTime.realtimeMs
                    && windowIndex == eventTime.windowIndex
                    && eventPositionMs == eventTime.eventPositionMs
                    && currentWindowIndex == eventTime.currentWindowIndex
                    && currentPositionMs == eventTime.currentPositionMs
                    && contentPositionMs == eventTime.contentPositionMs
                    && Equality.areEqual(timeline, eventTime.timeline)
                    && Equality.areEqual(mediaPeriodId, eventTime.mediaPeriodId)
                    && Equality.areEqual(currentTimeline, eventTime.currentTimeline)
                    && Equality.areEqual(currentMediaPeriodId, eventTime.currentMediaPeriodId);
        }

        @Override
        public final int hashCode() {
            // Hashes the same ten fields that equals compares, boxing the primitives. Two equal
            // instances therefore give the same hash as long as Equality.areEqual agrees with the
            // fields' equals.
            return Arrays.hashCode(new Object[] {
                    realtimeMs,
                    timeline,
                    windowIndex,
                    mediaPeriodId,
                    eventPositionMs,
                    currentTimeline,
                    currentWindowIndex,
                    currentMediaPeriodId,
                    currentPositionMs,
                    contentPositionMs});
        }
    }

    /** A set of event flags with the {@link EventTime} of each flag. */
    final class EventFlags {

        public final IntKeySet flags;
        public final SparseArray<EventTime> eventTimes;

        /**
         * Creates an instance.
         *
         * @param flags The set of event flags.
         * @param eventTimes A mapping of event flag to {@link EventTime}. The mapping must contain an
         *     entry for every event in {@code flags}.
         */
        public EventFlags(IntKeySet flags, SparseArray<EventTime> eventTimes) {
            this.flags = flags;
            SparseBooleanArray keys = flags.keys;
            // Rebuilds the map in the flag set's order. For each index i, flags.get(i) gives the
            // flag, and that flag's time is appended. Entries in eventTimes for flags outside the
            // set are dropped.
            SparseArray<EventTime> sortedEventTimes = new SparseArray<>(keys.size());
            for (int i = 0; i < keys.size(); i++) {
                int eventFlag = flags.get(i);
                EventTime eventTime = eventTimes.get(eventFlag);
                // A flag with no time in eventTimes throws NullPointerException, enforcing the
                // constructor's contract.
                Objects.requireNonNull(eventTime);
                sortedEventTimes.append(eventFlag, eventTime);
            }
            this.eventTimes = sortedEventTimes;
        }

        /** Returns whether the set contains the event. */
        public final boolean contains(int event) {
            // Looks the event up in the flags' SparseBooleanArray, so a flag that is absent reads
            // as false.
            return flags.keys.get(event);
        }
    }
}
