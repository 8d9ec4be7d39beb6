/*
 * Computes the type parameter list for a reflected class from one of three sources. With
 * SystemPropertiesKt.a set, each descriptor from the class data is wrapped; when classData.b() is
 * null, parameters are built from the Java type variables in two passes; otherwise classData.c()
 * supplies them.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.KVariance;
import kotlin.reflect.jvm.internal.ConvertFromJavaKt;
import kotlin.reflect.jvm.internal.KClassImpl;
import kotlin.reflect.jvm.internal.KTypeParameterImpl;
import kotlin.reflect.jvm.internal.SystemPropertiesKt;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;

public final class KClassTypeParametersComputer implements Function0 {
    public final KClassImpl.Data data;
    public final KClassImpl kClass;

    public KClassTypeParametersComputer(KClassImpl.Data data, KClassImpl kClass) {
        this.data = data;
        this.kClass = kClass;
    }

    @Override
    public final Object invoke() {
        KClassImpl kClassImpl = this.kClass;
        KClassImpl.Data classData = this.data;
        KProperty[] kPropertyArr = KClassImpl.Data.u;
        if (SystemPropertiesKt.a) {
            List<TypeParameterDescriptor> descriptors = classData.a().s();
            Iterable<TypeParameterDescriptor> typeParametersOfClass = descriptors;
            // Initial capacity comes from CollectionSizes, falling back to 10.
            ArrayList arrayList = new ArrayList(CollectionSizes.collectionSizeOrDefault(typeParametersOfClass, 10));

            for (TypeParameterDescriptor typeParameterDescriptor : typeParametersOfClass) {
                // Each wrapper is tied to this kClassImpl; a null descriptor fails fast.
                arrayList.add(new KTypeParameterImpl(kClassImpl, Objects.requireNonNull(typeParameterDescriptor)));
            }

            return arrayList;
        }

        if (classData.b() == null) {
            TypeVariable[] typeVariableArr = kClassImpl.d.getTypeParameters();

            int capacity = MapSizes.mapCapacity(typeVariableArr.length);
            // Insertion order is kept, so the result follows the declared order of the type
            // variables; capacity is never below 16.
            LinkedHashMap parametersByVariable = new LinkedHashMap(capacity < 16 ? 16 : capacity);

            for (TypeVariable typeVariable : typeVariableArr) {
                // First pass creates every parameter with bounds unset, so all of them are in the
                // map before any bound is converted.
                parametersByVariable.put(typeVariable, new KTypeParameterImpl(null, ConvertFromJavaKt.c(typeVariable), null, Objects.requireNonNull(typeVariable.getName()), KVariance.INVARIANT));
            }

            for (Map.Entry<TypeVariable, KTypeParameterImpl> entry : (Set<Map.Entry<TypeVariable, KTypeParameterImpl>>) parametersByVariable.entrySet()) {
                TypeVariable typeVariable = entry.getKey();
                KTypeParameterImpl parameter = entry.getValue();
                Type[] bounds = typeVariable.getBounds();
                List upperBounds = new ArrayList(bounds.length);

                for (Type bound : bounds) {
                    // The filled map is passed to each bound's conversion, which is why the first
                    // pass must finish beforehand.
                    upperBounds.add(ConvertFromJavaKt.e(bound, (Map) parametersByVariable, null, false, 6));
                }

                // Bounds are attached by mutating the already built parameter, only after all its
                // bounds are converted.
                parameter.f = upperBounds;
            }

            // The map values, in declaration order, go through CollectionsKt.n0 to form the
            // result.
            return CollectionsKt.n0((Iterable) parametersByVariable.values());
        }

        return classData.c().a;
    }
}
