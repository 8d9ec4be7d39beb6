/*
 * Lazily computes the argument map of a JavaTargetAnnotationDescriptor from its d value. An array
 * argument or a single enum argument is passed as a list to JavaAnnotationTargetMapper.a. A
 * non-null result is returned as a one-entry map keyed by JavaAnnotationMapper.c, and every other
 * case yields the shared empty map.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationTargetMapper;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaTargetAnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationArgument;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaArrayAnnotationArgument;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaEnumValueAnnotationArgument;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ArrayValue;

public final class TargetAnnotationValueFactory implements Function0
{

    public TargetAnnotationValueFactory(JavaTargetAnnotationDescriptor javatargetannotationdescriptor)
    {
        descriptor = javatargetannotationdescriptor;
    }

    public final Object invoke()
    {
        KProperty[] akproperty = JavaTargetAnnotationDescriptor.h;
        JavaAnnotationArgument argument = descriptor.d;
        ArrayValue value;
        if (argument instanceof JavaArrayAnnotationArgument)
        {
            JavaAnnotationTargetMapper mapper = JavaAnnotationTargetMapper.INSTANCE;
            List elements = ((JavaArrayAnnotationArgument)argument).getElements();
            mapper.getClass();
            value = JavaAnnotationTargetMapper.a(elements);
        } else
        if (argument instanceof JavaEnumValueAnnotationArgument)
        {
            JavaAnnotationTargetMapper mapper = JavaAnnotationTargetMapper.INSTANCE;
            // A single enum value is wrapped in a one-element list so it takes the same path as an
            // array argument.
            List list = ListBuilderUtils.singletonList(argument);
            mapper.getClass();
            value = JavaAnnotationTargetMapper.a(list);
        } else
        {
            // Any other argument kind, including null because instanceof fails on null, leaves
            // value null.
            value = null;
        }
        Map map = null;
        if (value != null)
        {
            JavaAnnotationMapper.INSTANCE.getClass();
            Name name = JavaAnnotationMapper.c;
            map = MapBuilderUtils.singletonMap(new Pair(name, value));
        }
        // Returning EmptyMapSingleton.INSTANCE instead of null means callers always receive a map.
        if (map == null)
        {
            return EmptyMapSingleton.INSTANCE;
        } else
        {
            return map;
        }
    }

    public final JavaTargetAnnotationDescriptor descriptor;
}
