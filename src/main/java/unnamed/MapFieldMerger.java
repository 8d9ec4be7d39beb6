/*
 * Supplies map-field handling to a serialization schema. Map values are MutabilityCheckedMap
 * instances carrying a mutable flag, and entry metadata comes from MapEntryInfo. Freezing happens
 * through markImmutable, and mergeFrom copies a frozen target before writing, so its own code
 * never changes a frozen map in place. asImmutable and asMutable only cast.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Map;

public final class MapFieldMerger implements MapFieldSchema {
    public MapFieldMerger() {
    }
    
    @Override
    public MapEntryInfo.Metadata<?, ?> forMapMetadata(Object mapEntryObj) {
        return ((MapEntryInfo) mapEntryObj).metadata;
    }
    
    @Override
    public MutabilityCheckedMap asImmutable(Object mapObj) {
        return (MutabilityCheckedMap) mapObj;
    }
    
    @Override
    public MutabilityCheckedMap asMutable(Object mapObj) {
        return (MutabilityCheckedMap) mapObj;
    }
    
    @Override
    public int computeSerializedSize(int fieldNumber, Object mapObj, Object mapEntryObj) {
        int computeEntrySize;
    
        MutabilityCheckedMap map = (MutabilityCheckedMap) mapObj;
        MapEntryInfo mapEntry = (MapEntryInfo) mapEntryObj;
    
        // An empty map adds 0 bytes and writes no tag at all.
        if (map.isEmpty()) {
            return 0;
        }
    
        int total = 0;
        for (Object entryObj : map.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            
            mapEntry.getClass();
            int tagSize = CodedOutputStream.computeTagSize(fieldNumber);
            computeEntrySize = MapEntryInfo.computeEntrySize(mapEntry.metadata, key, value);
            // Each entry counts as its own tagged, length-prefixed record. A 10-byte entry with a
            // 1-byte tag and a 1-byte length prefix adds 12.
            total += CodedOutputStream.computeLengthPrefixSize(computeEntrySize) + computeEntrySize + tagSize;
        }
        
        return total;
    }
    
    @Override
    public boolean isImmutable(Object mapObj) {
        return !((MutabilityCheckedMap) mapObj).mutable;
    }
    
    @Override
    public Object markImmutable(Object mapObj) {
        ((MutabilityCheckedMap) mapObj).mutable = false;
        return mapObj;
    }
    
    @Override
    public MutabilityCheckedMap mergeFrom(Object target, Object source) {
        MutabilityCheckedMap output = (MutabilityCheckedMap) target;
        AbstractMap input = (MutabilityCheckedMap) source;
        
        // When the source is empty, nothing is copied or checked, and the target comes back
        // unchanged, even if frozen.
        if (!input.isEmpty()) {
            if (!output.mutable) {
                // The returned map may be a new instance, so callers must use the return value
                // rather than the target they passed in.
                output = output.mutableCopy();
            }
            output.checkMutable();
            if (!input.isEmpty()) {
                output.putAll(input);
            }
        }
        return output;
    }
    
    @Override
    public MutabilityCheckedMap newMapField() {
        // Each new field is a mutable copy of the shared EMPTY map, so EMPTY itself is not written
        // to.
        return MutabilityCheckedMap.EMPTY.mutableCopy();
    }
}
