/*
 * Builds the TypeParameterTable for a Kotlin class from its metadata, and returns the constant
 * TypeParameterTable.e when no metadata is present. Otherwise it creates one KTypeParameterImpl
 * per declared parameter with its name and variance, and maps each metadata parameter's c value to
 * that object. It links the table of an enclosing class when the metadata attribute allows. Only
 * after the table exists does it fill each parameter's upper bounds, because the bound types are
 * converted against the finished table.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.IndexingIterable;
import kotlin.collections.IndexingIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;
import kotlin.reflect.KVariance;
import kotlin.reflect.jvm.internal.ConvertFromMetadataKt;
import kotlin.reflect.jvm.internal.KClassImpl;
import kotlin.reflect.jvm.internal.KTypeParameterImpl;
import kotlin.reflect.jvm.internal.StandardKTypes;
import kotlin.reflect.jvm.internal.TypeParameterTable;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import kotlin.reflect.jvm.internal.impl.km.Attributes;
import kotlin.reflect.jvm.internal.impl.km.KmClass;
import kotlin.reflect.jvm.internal.impl.km.KmType;
import kotlin.reflect.jvm.internal.impl.km.KmTypeParameter;

public final class TypeParameterTableInitializer implements Function0 {

    public final KClassImpl.Data classData;
    public final KClassImpl classImpl;

    public TypeParameterTableInitializer(KClassImpl.Data classData, KClassImpl classImpl) {
        this.classData = classData;
        this.classImpl = classImpl;
    }

    @Override
    public final Object invoke() {
        KClassImpl.Data data = this.classData;
        KClassImpl kClassImpl = this.classImpl;
        KProperty[] kPropertyArr = KClassImpl.Data.u;
        if (data.b() == null) {
            return TypeParameterTable.e;
        }
        TypeParameterTable.Companion companion = TypeParameterTable.d;
        KmClass kmClass = data.b();
        ArrayList typeParameters = kmClass.c;
        Class enclosingClass = kClassImpl.d.getEnclosingClass();
        KClass outerKClass;
        if (enclosingClass != null) {
            KmClass currentKmClass = data.b();
            // The enclosing class is used only when the attribute check on the metadata passes;
            // otherwise the class is treated as having no outer table.
            if (!Attributes.e_3.a(currentKmClass, Attributes.a_5[10])) {
                enclosingClass = null;
            }
            if (enclosingClass != null) {
                outerKClass = Reflection.a.b(enclosingClass);
            } else {
                outerKClass = null;
            }
        } else {
            outerKClass = null;
        }
        KClassImpl outerImpl;
        // Only a KClassImpl outer class whose lazy data is non-null contributes a parent table;
        // every other case leaves parentTable null.
        if (outerKClass instanceof KClassImpl) {
            outerImpl = (KClassImpl) outerKClass;
        } else {
            outerImpl = null;
        }
        Lazy outerLazyData;
        KClassImpl.Data outerData;
        TypeParameterTable parentTable;
        if (outerImpl != null && (outerLazyData = outerImpl.e) != null
                && (outerData = (KClassImpl.Data) outerLazyData.getValue()) != null) {
            parentTable = outerData.c();
        } else {
            parentTable = null;
        }
        ClassLoader loader = ReflectClassUtilKt.d(kClassImpl.d);
        ArrayList arrayList = new ArrayList<>(IterableSizes.sizeOrDefault(typeParameters, 10));
        for (KmTypeParameter parameter : (ArrayList<KmTypeParameter>) typeParameters) {
            String name = parameter.b;
            int ordinal = parameter.d.ordinal();
            KVariance variance;
            // Variance ordinals map 0 to INVARIANT, 1 to IN and 2 to OUT; any other ordinal
            // reaches Unreachable.fail and the method returns null.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        Unreachable.fail();
                        return null;
                    }
                    variance = KVariance.OUT;
                } else {
                    variance = KVariance.IN;
                }
            } else {
                variance = KVariance.INVARIANT;
            }
            Attributes.j_2.a(parameter, Attributes.a_5[49]);
            arrayList.add(new KTypeParameterImpl(kClassImpl, name, variance));
        }
        IndexingIterable indexedParameters = CollectionsKt.r0(typeParameters);
        // Map capacity comes from MapSizing.capacity on the parameter count and is raised to at
        // least 16; a LinkedHashMap keeps declaration order.
        int capacity = MapSizing.capacity(IterableSizes.sizeOrDefault(indexedParameters, 10));
        Map map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        Iterator iterator = indexedParameters.iterator();
        while (true) {
            IndexingIterator indexingIterator = (IndexingIterator) iterator;
            if (!indexingIterator.a.hasNext()) {
                break;
            }
            IndexedValue indexedValue = (IndexedValue) indexingIterator.next();
            // Positions match the list built above, so the map entry for the parameter at index i
            // points at element i of arrayList.
            int position = indexedValue.a;
            map.put(((KmTypeParameter) indexedValue.b).c, arrayList.get(position));
        }
        // The table is created before bounds are set, so bounds that refer to these parameters,
        // including a parameter bounded by another, can resolve through it.
        TypeParameterTable table = new TypeParameterTable(arrayList, map, parentTable);
        Iterator it = arrayList.iterator();
        int index = 0;
        while (it.hasNext()) {
            int nextIndex = index + 1;
            KTypeParameterImpl typeParameter = (KTypeParameterImpl) it.next();
            // index walks typeParameters in step with arrayList, pairing each KTypeParameterImpl
            // with its metadata entry.
            ArrayList upperBounds = ((KmTypeParameter) typeParameters.get(index)).e;
            ArrayList bounds = new ArrayList<>(IterableSizes.sizeOrDefault(upperBounds, 10));
            List result = bounds;
            for (KmType type : (ArrayList<KmType>) upperBounds) {
                bounds.add(ConvertFromMetadataKt.e(type, loader, table, null));
            }
            // a parameter without declared bounds gets the single default bound
            if (bounds.isEmpty()) {
                result = ListFactory.listOf(StandardKTypes.c);
            }
            // Bounds are written into the parameter's f field after construction, so until this
            // loop ends, later parameters have no bounds set.
            typeParameter.f = result;
            index = nextIndex;
        }
        return table;
    }
}
