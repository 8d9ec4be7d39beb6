/*
 * Snapshots navigation results as a map from each registration key to a two-item list holding its
 * label and its waiting PopResult, or null when none waits. Each channel is read without losing
 * its result, because a taken result is put straight back.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.functions.Function2;
import com.slack.circuit.runtime.screen.PopResult;

public final class SessionMapMerger implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateSaveScope scope = (StateSaveScope) obj;
        NavigationResults other = (NavigationResults) obj2;
        // These getClass calls throw NullPointerException on a null scope or a null results
        // object.
        scope.getClass();
        other.getClass();
        MapBuilder destination = new MapBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) other.entries.entrySet()) {
            String key = (String) entry.getKey();
            NavigationResults.Registration registration = (NavigationResults.Registration) entry.getValue();
            String label = registration.label;
            EventChannel channel = registration.channel;
            PopResult receivedEvent = (PopResult) uv2.a(channel.tryTake());
            if (receivedEvent != null) {
                // put the event back so reading it here does not consume it
                channel.tryPut(receivedEvent);
            }
            destination.put(key, ListFactory.of(new Object[]{label, receivedEvent}));
        }
        return destination.b();
    }
}
