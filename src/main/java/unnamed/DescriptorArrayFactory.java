/*
 * Builds count class-kind descriptors with no child elements, each named serialName plus "." plus
 * the owner's element name at that index; for example serialName "Event" and element "id" give
 * "Event.id".
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class DescriptorArrayFactory implements Function0 {

    public final DescriptorElements owner;
    public final int count;
    public final String serialName;

    public DescriptorArrayFactory(int count, String serialName, DescriptorElements owner) {
        this.count = count;
        this.serialName = serialName;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        SerialDescriptor[] descriptors = new SerialDescriptor[count];
        for (int i = 0; i < count; i++) {
            // owner.elementNames must hold at least count names, or this throws
            // ArrayIndexOutOfBoundsException.
            String name = serialName + "." + owner.elementNames[i];
            StructureKinds.CLASS cls = StructureKinds.CLASS.INSTANCE;
            descriptors[i] = DescriptorFactory2.create(name, cls, new SerialDescriptor[0]);
        }
        return descriptors;
    }
}
