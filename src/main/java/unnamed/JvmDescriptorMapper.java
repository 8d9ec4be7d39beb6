/*
 * Returns names of length zero or one unchanged, so "I" stays "I", and passes longer names through
 * DescriptorBuilder.concat.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.kotlin.SignatureBuildingComponents;

public final class JvmDescriptorMapper implements Function1 {

    public static final JvmDescriptorMapper INSTANCE = new JvmDescriptorMapper();

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        SignatureBuildingComponents signatureBuildingComponents = SignatureBuildingComponents.INSTANCE;
        // A null input throws NullPointerException here.
        it.getClass();
        signatureBuildingComponents.getClass();
        if (it.length() <= 1) {
            return it;
        }
        // Multi-character names become object type descriptors: L<name>;
        return DescriptorBuilder.concat("L", ';', it);
    }
}
