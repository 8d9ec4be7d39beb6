/*
 * Rebuilds a RequestStates.Snapshot from a Bundle, and also offers a static provider factory and a
 * helper that throws. restoreFromBundle reads each value under its Snapshot key and swaps missing
 * arrays for empty ones, so the snapshot never receives a null array.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

public final class RequestStateRestorer implements RestorableState.Restorer {

/**
 * Builds a component provider from the four arguments and passes it to
 * DoubleCheckLazy.wrapProvider.
 */
public static ClassicProviderSource createRequest(AppComponent component, RetainedComponent networkClient, ActivityComponentImpl pack,int i){
return DoubleCheckLazy.wrapProvider(new ActivityComponentImpl.ComponentProvider<>(component,networkClient,pack,i));
}
@Override
  public RestorableState restoreFromBundle( Bundle bundle){
               // Absent primitive keys read as the Bundle defaults, 0 or false.
               long startTime = bundle.getLong(RequestStates.Snapshot.KEY_START_TIME);
               int version = bundle.getInt(RequestStates.Snapshot.KEY_VERSION);
               int level = bundle.getInt(RequestStates.Snapshot.KEY_LEVEL);
               ArrayList<Uri> uris = bundle.getParcelableArrayList(RequestStates.Snapshot.KEY_URIS);
               int[] ints = bundle.getIntArray(RequestStates.Snapshot.KEY_INTS);
               long[] longs = bundle.getLongArray(RequestStates.Snapshot.KEY_LONGS);
               long duration = bundle.getLong(RequestStates.Snapshot.KEY_DURATION);
               boolean flag = bundle.getBoolean(RequestStates.Snapshot.KEY_FLAG);
	 // Arrays go in as ints, then uris, then longs, not in the order they were read.
	 return new RequestStates.Snapshot(startTime, version, level, 
					            (ints == null) ? new int[0] : ints, 
					            (uris == null) ? new Uri[0] : uris.<Uri>toArray(new Uri[0]), 
					            (longs == null) ? new long[0] : longs, 
					            duration, flag);
	 }	 
/**
 * Always throws; for example "id=", 5 and "!" give the message id=5!.
 */
public static void throwIllegalState(String msg,Object o,Object o2){throw new IllegalStateException(new StringBuilder(msg).append(o).append(o2).toString());}
}
