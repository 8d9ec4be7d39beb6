/*
 * Mutates a wrapped DeviceEvent message one field at a time. Each mutator first calls
 * ensureMutable and only then passes the cast instance to a static DeviceEvent helper, so the
 * helper works on whatever instance ensureMutable leaves in place. Readers skip ensureMutable and
 * look at the current instance directly. Nested entries and summaries arrive as builders and are
 * built at the moment of the call.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import retrofit2.http.Body;

/**
 * Builder that writes into a {@link DeviceEvent} message.
 */
public final class DeviceEventBuilder extends MessageBuilder implements CopyableMarker2 {
    /**
     * Every method casts the inherited instance to DeviceEvent, so a message of any other type
     * passed here fails with ClassCastException on first use rather than at construction.
     */
    public DeviceEventBuilder(GeneratedMessage message) {
        super(message);
    }

    /**
     * Throwing a null reference raises NullPointerException in Java, so no instance is ever
     * produced through this constructor.
     */
    public DeviceEventBuilder() {
        super(null);
        // This constructor always fails.
        throw null;
    }

    public void clearDeviceModel() {
        String model = Build.MODEL;

        ensureMutable();
        DeviceEvent.clearDeviceModel((DeviceEvent) instance);
    }

    public void setTimestampMillis(long j) {
        ensureMutable();
        DeviceEvent.setTimestampMillis((DeviceEvent) instance, j);
    }

    public void setSessionId(String str) {
        ensureMutable();
        DeviceEvent.setSessionId((DeviceEvent) instance, str);
    }

    /**
     * Reads without calling ensureMutable, so it returns the value as the instance currently holds
     * it, including values set through this builder.
     */
    public String getSessionId() {
        return ((DeviceEvent) instance).getSessionId();
    }

    public List getEventList() {
        // Collections.unmodifiableList returns a read-only view, so add, set or remove on the
        // result throws UnsupportedOperationException; changes must go through addAllEvents,
        // setEventAt, setEvent or clearEvents.
        return Collections.unmodifiableList(((DeviceEvent) instance).getEventList());
    }

    public void setEnabled(boolean z) {
        ensureMutable();
        DeviceEvent.setEnabled((DeviceEvent) instance, z);
    }

    public void setEventAt(int i, EventEntryBuilder entry) {
        ensureMutable();
        // entry.build() runs now, so the EventEntry stored at index i reflects the entry builder's
        // state at this call; which indexes are accepted is decided by DeviceEvent.setEventAt.
        DeviceEvent.setEventAt((DeviceEvent) instance, i, (EventEntry) entry.build());
    }

    public void clearEvents() {
        ensureMutable();
        DeviceEvent.clearEvents((DeviceEvent) instance);
    }

    public void setAppVersion(String str) {
        ensureMutable();
        DeviceEvent.setAppVersion((DeviceEvent) instance, str);
    }

    public void setAppName(String str) {
        ensureMutable();
        DeviceEvent.setAppName((DeviceEvent) instance, str);
    }

    public void setDurationMillis(long j) {
        ensureMutable();
        DeviceEvent.setDurationMillis((DeviceEvent) instance, j);
    }

    public void setPackageName(String str) {
        ensureMutable();
        DeviceEvent.setPackageName((DeviceEvent) instance, str);
    }

    public void setForeground(boolean z) {
        ensureMutable();
        DeviceEvent.setForeground((DeviceEvent) instance, z);
    }

    public void clearFlags() {
        ensureMutable();
        DeviceEvent.clearFlags((DeviceEvent) instance);
    }

    public void setStartTime(long j) {
        ensureMutable();
        DeviceEvent.setStartTime((DeviceEvent) instance, j);
    }

    public void setEndTime(long j) {
        ensureMutable();
        DeviceEvent.setEndTime((DeviceEvent) instance, j);
    }

    public void clearEndTime() {
        ensureMutable();
        DeviceEvent.clearEndTime((DeviceEvent) instance);
    }

    public void setCountry(String str) {
        ensureMutable();
        DeviceEvent.setCountry((DeviceEvent) instance, str);
    }

    public void setLocale(String str) {
        ensureMutable();
        DeviceEvent.setLocale((DeviceEvent) instance, str);
    }

    public void setBytesSent(long j) {
        ensureMutable();
        DeviceEvent.setBytesSent((DeviceEvent) instance, j);
    }

    public void setRetryCount(int i) {
        ensureMutable();
        DeviceEvent.setRetryCount((DeviceEvent) instance, i);
    }

    /**
     * Like getSessionId, it reads the current instance without ensureMutable.
     */
    public int getRetryCount() {
        return ((DeviceEvent) instance).getRetryCount();
    }

    public void addAllTags(ArrayList arrayList) {
        ensureMutable();
        // The raw ArrayList is passed on unchanged; no element type is checked here, so a mismatch
        // can only surface inside DeviceEvent.addAllTags.
        DeviceEvent.addAllTags((DeviceEvent) instance, arrayList);
    }

    public void addAllEvents(ArrayList arrayList) {
        ensureMutable();
        // Same as addAllTags: the raw list is handed over as is, and element checks, if any,
        // belong to DeviceEvent.addAllEvents.
        DeviceEvent.addAllEvents((DeviceEvent) instance, arrayList);
    }

    public void setEvent(EventEntryBuilder entry) {
        ensureMutable();
        // Builds the entry at call time, as setEventAt does, but with no index.
        DeviceEvent.setEvent((DeviceEvent) instance, (EventEntry) entry.build());
    }

    public void setSummary(SummaryBuilder summary) {
        ensureMutable();
        // The summary builder is built now, so later edits to that builder are not stored by this
        // call.
        DeviceEvent.setSummary((DeviceEvent) instance, (Summary) summary.build());
    }

    public void clearSummary() {
        ensureMutable();
        DeviceEvent.clearSummary((DeviceEvent) instance);
    }

    public void clearUserId() {
        ensureMutable();
        DeviceEvent.clearUserId((DeviceEvent) instance);
    }

    public void clearSessionTag() {
        ensureMutable();
        DeviceEvent.clearSessionTag((DeviceEvent) instance);
    }

    public void clearOptionalFields() {
        ensureMutable();
        DeviceEvent.clearOptionalFields((DeviceEvent) instance);
    }

    public void setCode(int i) {
        ensureMutable();
        DeviceEvent.setCode((DeviceEvent) instance, i);
    }

    public void setSampleRate(int i) {
        ensureMutable();
        DeviceEvent.setSampleRate((DeviceEvent) instance, i);
    }

    public void setKey(String str) {
        ensureMutable();
        DeviceEvent.setKey((DeviceEvent) instance, str);
    }

    public void setValue(String str) {
        ensureMutable();
        DeviceEvent.setValue((DeviceEvent) instance, str);
    }

    public void setLabel(String str) {
        ensureMutable();
        DeviceEvent.setLabel((DeviceEvent) instance, str);
    }

    public void setTitle(String str) {
        ensureMutable();
        DeviceEvent.setTitle((DeviceEvent) instance, str);
    }

    public void setMessage(String str) {
        ensureMutable();
        DeviceEvent.setMessage((DeviceEvent) instance, str);
    }

    public void setLevel(int i) {
        ensureMutable();
        DeviceEvent.setLevel((DeviceEvent) instance, i);
    }

    public void setPayload(Payload payload) {
        ensureMutable();
        // Unlike setEvent and setSummary, this takes an already built Payload and passes it on
        // without calling build.
        DeviceEvent.setPayload((DeviceEvent) instance, payload);
    }

    public void setVersion(int i) {
        ensureMutable();
        DeviceEvent.setVersion((DeviceEvent) instance, i);
    }

    public void setSource(String str) {
        ensureMutable();
        DeviceEvent.setSource((DeviceEvent) instance, str);
    }

    public void setOffset(long j) {
        ensureMutable();
        DeviceEvent.setOffset((DeviceEvent) instance, j);
    }
}
