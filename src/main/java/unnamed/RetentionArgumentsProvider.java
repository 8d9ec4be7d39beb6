/*
 * Deferred supplier whose kind picks the result. Kind 0 returns the captured
 * ReceiverParameterDescriptor unchanged. Any other kind reads the captured
 * JavaRetentionAnnotationDescriptor's argument, maps it to a KotlinRetention and returns a
 * one-entry map from JavaAnnotationMapper's name to an EnumValue. It falls back to
 * AvoInspectorHolder.EMPTY when no retention is found.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.KotlinRetention;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationTargetMapper;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaRetentionAnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationArgument;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaEnumValueAnnotationArgument;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue;

public final class RetentionArgumentsProvider implements Function0 {
    public final int kind;
    public final Object captured;

    public RetentionArgumentsProvider(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Stays null unless an enum value is built below.
        Map map = null;
        switch (this.kind) {
            case 0:
                return (ReceiverParameterDescriptor) this.captured;
            default:
                JavaRetentionAnnotationDescriptor javaRetentionAnnotationDescriptor = (JavaRetentionAnnotationDescriptor) this.captured;
                KProperty<Object>[] properties = JavaRetentionAnnotationDescriptor.h;
                JavaAnnotationTargetMapper javaAnnotationTargetMapper = JavaAnnotationTargetMapper.INSTANCE;
                JavaAnnotationArgument javaAnnotationArgument = javaRetentionAnnotationDescriptor.d;
                javaAnnotationTargetMapper.getClass();
                // An argument of any other type, including null, leaves no enum value.
                JavaEnumValueAnnotationArgument javaEnumValueAnnotationArgument = javaAnnotationArgument instanceof JavaEnumValueAnnotationArgument ? (JavaEnumValueAnnotationArgument) javaAnnotationArgument : null;
                KotlinRetention kotlinRetention;
                EnumValue enumValue;
                // Both conditions must hold: the argument is an enum argument and the lookup
                // yields a KotlinRetention. The EnumValue then carries that retention constant's
                // own name().
                if (javaEnumValueAnnotationArgument != null && (kotlinRetention = JavaAnnotationTargetMapper.c.get(javaEnumValueAnnotationArgument.d().d())) != null) {
                    enumValue = new EnumValue(ClassId.Companion.b(StandardNames.FqNames.w), Name.g(kotlinRetention.name()));
                } else {
                    enumValue = null;
                }
                if (enumValue != null) {
                    JavaAnnotationMapper.INSTANCE.getClass();
                    Name name = JavaAnnotationMapper.d;
                    map = MapCapacity.of(new Pair(name, enumValue));
                }
                // Covers the case with no enum value, so callers get AvoInspectorHolder.EMPTY
                // instead of null.
                if (map == null) {
                    map = AvoInspectorHolder.EMPTY;
                }
                return map;
        }
    }
}
