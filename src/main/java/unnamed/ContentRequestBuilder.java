/*
 * Accumulates per-id flag, timestamp and sent-time data and turns it into a
 * ConnectionStatusMessage. Updates arrive through merge, which sets bits, keeps the newest
 * timestamp in seconds and appends sent times in seconds; toProto then copies the current state
 * into nested message builders. The two constructors differ in whether the enabled field is
 * reported as true and in whether they start from given data or from empty collections.
 */
package unnamed;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;

public final class ContentRequestBuilder {
   public final ServiceHolder holder;
   public final String accountId;
   public final BitSet flags;
   public final BitSet enabledFlags;
   public final boolean hasOverride;
   public final ArrayBackedMap timestamps;
   public final ArrayBackedMap ids;
   public WishlistActionHandler pendingRequest;

   /**
    * Flags, enabled flags and timestamps are kept as the same objects the caller passed, so merge
    * changes them too. Ids are copied into fresh lists that each hold one value.
    */
   public ContentRequestBuilder(ServiceHolder holder, String accountId, WishlistActionHandler pendingRequest, BitSet flags, BitSet enabledFlags, ArrayBackedMap timestamps, ArrayBackedMap initialIds) {
      this.holder = holder;
      this.accountId = accountId;
      this.flags = flags;
      this.enabledFlags = enabledFlags;
      this.timestamps = timestamps;
      this.ids = new ArrayBackedMap();
      for (Integer key : (Iterable<Integer>)(Iterable)(ArrayBackedMap.KeySetView)initialIds.keySet()) {
         ArrayList values = new ArrayList();
         values.add((Long)initialIds.get(key));
         this.ids.put(key, values);
      }

      this.hasOverride = false;
      this.pendingRequest = pendingRequest;
   }

   /**
    * Starts empty, with enabled reported as true and no pending request, so toProto leaves the
    * second message unset.
    */
   public ContentRequestBuilder(ServiceHolder holder, String accountId) {
      this.holder = holder;
      this.accountId = accountId;
      this.hasOverride = true;
      this.flags = new BitSet();
      this.enabledFlags = new BitSet();
      this.timestamps = new ArrayBackedMap();
      this.ids = new ArrayBackedMap();
   }

   public final ConnectionStatusMessage toProto(int status) {
      MessageBuilder messageBuilder = ConnectionStatusMessage.newBuilder();
      messageBuilder.ensureMutable();
      ConnectionStatusMessage.setStatus((ConnectionStatusMessage)messageBuilder.instance, status);
      messageBuilder.ensureMutable();
      // The enabled field mirrors hasOverride: false after the copying constructor, true after the
      // empty one.
      boolean enabled = this.hasOverride;
      ConnectionStatusMessage.setEnabled((ConnectionStatusMessage)messageBuilder.instance, enabled);
      WishlistActionHandler pending = this.pendingRequest;
      if (pending != null) {
         messageBuilder.ensureMutable();
         ConnectionStatusMessage.setSecond((ConnectionStatusMessage)messageBuilder.instance, pending);
      }

      MessageBuilder handlerBuilder = WishlistActionHandler.newBuilder();
      ArrayList flagList = BitSetUtils.toIntList(this.flags);
      handlerBuilder.ensureMutable();
      WishlistActionHandler.setFlags((WishlistActionHandler)handlerBuilder.instance, flagList);
      ArrayList enabledList = BitSetUtils.toIntList(this.enabledFlags);
      handlerBuilder.ensureMutable();
      WishlistActionHandler.setEnabledFlags((WishlistActionHandler)handlerBuilder.instance, enabledList);
      ArrayBackedMap timestampMap = this.timestamps;
      ArrayList timingList;
      if (timestampMap == null) {
         timingList = null;
      } else {
         // Entries with a null duration are skipped, so the list can end up shorter than the map's
         // count.
         timingList = new ArrayList(timestampMap.count);
         for (Integer key : (Iterable<Integer>)(Iterable)(ArrayBackedMap.KeySetView)timestampMap.keySet()) {
            int keyValue = key;
            Long duration = (Long)timestampMap.get(key);
            if (duration != null) {
               MessageBuilder timingBuilder = TimingProto.newBuilder();
               timingBuilder.ensureMutable();
               TimingProto.setCount((TimingProto)timingBuilder.instance, keyValue);
               long durationValue = duration;
               timingBuilder.ensureMutable();
               TimingProto.setDuration((TimingProto)timingBuilder.instance, durationValue);
               timingList.add((TimingProto)timingBuilder.build());
            }
         }
      }

      // A null timestamp map leaves the field unset, whereas a null id map still sets an empty id
      // list.
      if (timingList != null) {
         handlerBuilder.ensureMutable();
         WishlistActionHandler.setTimestamps((WishlistActionHandler)handlerBuilder.instance, timingList);
      }

      ArrayBackedMap idMap = this.ids;
      List idEntries;
      if (idMap == null) {
         idEntries = Collections.EMPTY_LIST;
      } else {
         ArrayList entries = new ArrayList(idMap.count);
         for (Integer key : (Iterable<Integer>)(Iterable)(ArrayBackedMap.KeySetView)idMap.keySet()) {
            MessageBuilder idBuilder = IdEntry.newBuilder();
            int keyValue = key;
            idBuilder.ensureMutable();
            IdEntry.setId((IdEntry)idBuilder.instance, keyValue);
            List values = (List)idMap.get(key);
            if (values != null) {
               // Sorting happens in place, so the stored lists stay sorted after this call; every
               // list must hold mutually comparable values.
               Collections.sort(values);
               idBuilder.ensureMutable();
               IdEntry.setValues((IdEntry)idBuilder.instance, values);
            }

            entries.add((IdEntry)idBuilder.build());
         }
         idEntries = entries;
      }

      handlerBuilder.ensureMutable();
      WishlistActionHandler.setIds((WishlistActionHandler)handlerBuilder.instance, idEntries);
      messageBuilder.ensureMutable();
      ConnectionStatusMessage.setFirst((ConnectionStatusMessage)messageBuilder.instance, (WishlistActionHandler)handlerBuilder.build());
      return (ConnectionStatusMessage)messageBuilder.build();
   }

   public final void merge(ContentUpdate update) {
      int id = update.getId();
      if (update.enabledMarker != null) {
         this.enabledFlags.set(id, true);
      }

      Boolean flag = update.flag;
      if (flag != null) {
         // A present flag can clear the bit as well as set it, whereas the enabled marker only
         // ever sets its bit. BitSet rejects a negative id with an IndexOutOfBoundsException.
         this.flags.set(id, flag.booleanValue());
      }

      if (update.timestamp != null) {
         Integer key = id;
         ArrayBackedMap timestampMap = this.timestamps;
         Long previous = (Long)timestampMap.get(key);
         // Milliseconds become whole seconds by truncating division, and only a later second
         // replaces the stored one. With 5 stored, 4500 ms gives 4 and is dropped, while 6200 ms
         // gives 6 and replaces it.
         long seconds = update.timestamp / 1000L;
         if (previous == null || seconds > previous) {
            timestampMap.put(key, seconds);
         }
      }

      if (update.sentTime != null) {
         Integer key = id;
         ArrayBackedMap idMap = this.ids;
         List values = (List)idMap.get(key);
         if (values == null) {
            values = new ArrayList();
            idMap.put(key, values);
         }

         // Both clears run before the append, so a clear-all, or a replace-all while the setting
         // is enabled, leaves only the new sent time in the list.
         if (update.isClearAll()) {
            values.clear();
         }

         SingletonHolder2.warmUp();
         MeasurementRuntime runtime = (MeasurementRuntime)this.holder.value;
         FlagSettings settings = runtime.settings;
         FlagCache enableFlag = FlagRegistry.ENABLE_FLAG;
         String account = this.accountId;
         if (settings.isEnabled(account, enableFlag) && update.isReplaceAll()) {
            values.clear();
         }

         SingletonHolder2.warmUp();
         boolean deduplicate = runtime.settings.isEnabled(account, enableFlag);
         Long sentTime = update.sentTime;
         // With the setting enabled, a second already in the list is not added again. With it off,
         // duplicates accumulate: 3000 ms and 3400 ms both add 3.
         if (deduplicate) {
            Long sentSeconds = sentTime / 1000L;
            if (!values.contains(sentSeconds)) {
               values.add(sentSeconds);
               return;
            }
         } else {
            values.add(Long.valueOf(sentTime.longValue() / 1000L));
         }
      }
   }
}
