/*
 * Branches on the JvmPropertySignature returned for the property's descriptor: a JavaField
 * signature yields its stored field, Java-method and mapped Kotlin signatures yield null, and a
 * KotlinProperty signature goes through a field lookup. For that last case it picks the class that
 * owns the field: the enclosing class of the container's class, a class from UtilKt.i, or
 * container.r() itself. It then asks that class reflectively for a declared field with the
 * signature's name. A missing field signature, no owner class or no such field all end in null
 * rather than an exception.
 */
package unnamed;

import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.reflect.jvm.internal.DescriptorKProperty;
import kotlin.reflect.jvm.internal.JvmPropertySignature;
import kotlin.reflect.jvm.internal.RuntimeTypeMapper;
import kotlin.reflect.jvm.internal.UtilKt;
import kotlin.reflect.jvm.internal.impl.builtins.CompanionObjectMapping;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated;
import kotlin.reflect.jvm.internal.impl.load.java.DescriptorsJvmAbiUtil;
import kotlin.reflect.jvm.internal.impl.load.java.JvmAbi;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMemberSignature;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedPropertyDescriptor;

/**
 * Resolves the Java field that backs a Kotlin property, or null when there is none.
 */
public final class KPropertyJavaFieldGetter implements Function0 {
    /**
     * Kept for one call to invoke; its h value, a ClassBasedDeclarationContainer, supplies the
     * Java class used for most owner choices.
     */
    public final DescriptorKProperty property;

    public KPropertyJavaFieldGetter(DescriptorKProperty property) {
        this.property = property;
    }

    @Override
    public final Object invoke() {
        Object companion = DescriptorKProperty.J;
        RuntimeTypeMapper mapper = RuntimeTypeMapper.a;
        DescriptorKProperty descriptorKProperty = this.property;
        PropertyDescriptor descriptor = descriptorKProperty.I();
        ClassBasedDeclarationContainer container = descriptorKProperty.h;
        mapper.getClass();
        JvmPropertySignature signature = RuntimeTypeMapper.b(descriptor);
        if (signature instanceof JvmPropertySignature.KotlinProperty) {
            JvmPropertySignature.KotlinProperty kotlinProperty = (JvmPropertySignature.KotlinProperty) signature;
            ProtoBuf.Property local = kotlinProperty.b;
            DeserializedPropertyDescriptor propertyDescriptor = kotlinProperty.a;
            JvmProtoBufUtil jvmProtoBufUtil = JvmProtoBufUtil.a;
            NameResolver nameResolver = kotlinProperty.d;
            TypeTable typeTable = kotlinProperty.e;
            jvmProtoBufUtil.getClass();
            boolean hasJvmField = true;
            JvmMemberSignature.Field field = JvmProtoBufUtil.b(local, nameResolver, typeTable, true);
            // No field signature for the KotlinProperty means no field to find, so control drops
            // to the final return null.
            if (field != null) {
                if (propertyDescriptor == null) {
                    DescriptorsJvmAbiUtil.a(0);
                    // throw null raises a NullPointerException if the preceding call returns
                    // normally, so a null descriptor never reaches the owner choice.
                    throw null;
                }
                Class ownerClass;
                // Every branch that settles ownerClass leaves the labeled block with break; paths
                // that settle nothing fall through to the fallback choice at its end.
                resolved: {
                    // Fake overrides skip all containment checks and take the fallback choice
                    // directly.
                    if (propertyDescriptor.g() != CallableMemberDescriptor.Kind.FAKE_OVERRIDE) {
                        DeclarationDescriptor containing = propertyDescriptor.f_4();
                        if (containing == null) {
                            DescriptorsJvmAbiUtil.a(1);
                            throw null;
                        }
                        if (DescriptorUtils.k(containing)) {
                            DeclarationDescriptor outer = containing.f_4();
                            if (DescriptorUtils.l(outer, ClassKind.CLASS)
                                    || DescriptorUtils.l(outer, ClassKind.ENUM_CLASS)) {
                                ClassDescriptor companionClass = (ClassDescriptor) containing;
                                CompanionObjectMapping.a.getClass();
                                if (!DescriptorUtils.k(companionClass)) {
                                    ownerClass = container.r().getEnclosingClass();
                                    break resolved;
                                }
                                LinkedHashSet classIds = CompanionObjectMapping.b;
                                ClassId classId = DescriptorUtilsKt.f(companionClass);
                                // The class id's e() value, or null when there is no class id, is
                                // tested with CollectionsKt.G against CompanionObjectMapping's
                                // set; only a true result lets control go on to the annotation
                                // check.
                                if (!CollectionsKt.G(classIds, classId != null ? classId.e() : null)) {
                                    ownerClass = container.r().getEnclosingClass();
                                    break resolved;
                                }
                            }
                        }
                        if (DescriptorUtils.k(propertyDescriptor.f_4())) {
                            Annotated annotated = propertyDescriptor.U;
                            // When U is null or its annotations fail y0 for JvmAbi.b, the
                            // descriptor's own annotations are tested the same way; otherwise the
                            // condition is hasJvmField, which is true.
                            if (annotated == null || !annotated.getAnnotations().y0(JvmAbi.b)
                                    ? propertyDescriptor.getAnnotations().y0(JvmAbi.b) : hasJvmField) {
                                ownerClass = container.r().getEnclosingClass();
                                break resolved;
                            }
                        }
                    }
                    // Fallback: when JvmProtoBufUtil.d returns false, a ClassDescriptor container
                    // maps to a class via UtilKt.i and anything else uses container.r(); when it
                    // returns true, the enclosing class is used.
                    if (!JvmProtoBufUtil.d(local)) {
                        DeclarationDescriptor descriptor3 = propertyDescriptor.f_4();
                        if (descriptor3 instanceof ClassDescriptor) {
                            ownerClass = UtilKt.i((ClassDescriptor) descriptor3);
                        } else {
                            ownerClass = container.r();
                        }
                    } else {
                        ownerClass = container.r().getEnclosingClass();
                    }
                }
                // getEnclosingClass returns null for a top-level class, and a null owner leads to
                // the final null return.
                if (ownerClass != null) {
                    try {
                        // getDeclaredField takes field.a as the name and sees only fields declared
                        // on ownerClass itself, not inherited ones; a miss is turned into null.
                        return ownerClass.getDeclaredField(field.a);
                    } catch (NoSuchFieldException e) {
                        return null;
                    }
                }
            }
        } else {
            if (signature instanceof JvmPropertySignature.JavaField) {
                return ((JvmPropertySignature.JavaField) signature).a;
            }
            // Any signature type outside the four handled ones reaches Unreachable.fail().
            if (!(signature instanceof JvmPropertySignature.JavaMethodProperty)
                    && !(signature instanceof JvmPropertySignature.MappedKotlinProperty)) {
                Unreachable.fail();
                return null;
            }
        }
        return null;
    }
}
