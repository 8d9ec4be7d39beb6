/*
 * Dispatches one shared Function1 by kind, and each case casts target and the argument to the
 * types it expects, so a mismatched pair throws ClassCastException. Kinds 0 and 1 forward the
 * argument as a screen event, kind 2 switches a ToggleState off, kind 3 fills a sealed-class
 * descriptor, and any other kind restyles an annotated range.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

import st.babyli.babylist.feature.login.loginwithpassword.LoginWithPasswordScreen
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen
import st.babyli.babylist.feature.shop.productdetails.assortments.ProductDetailsRelatedAssortmentsScreen

class ScreenActionLambda2(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            (target as LoginWithPasswordScreen.State).eventSink(
                LoginWithPasswordScreen.Event.RecaptchaTokenReceived(
                    value as String
                )
            )
            Unit
        }

        1 -> {
            (target as ProductDetailsRelatedAssortmentsScreen.ViewState.Shown).eventSink(
                ProductDetailsRelatedAssortmentsScreen.Event.OnClickRelatedAssortment(
                    value as ProductDetailsScreen.ProductDetailsAction.ProductDetailsItemAction
                )
            )
            Unit
        }

        2 -> {
            (target as ToggleState).setValue(false)
            Unit
        }

        3 -> {
            val builder = target as PolymorphicSerializerBuilder
            val descriptor = value as DescriptorBuilder
            BuiltinSerializers.stringSerializer(String.Companion)
            // The sealed descriptor gets two elements: a string "type" and a "value" whose nested
            // descriptor is named after the base class and filled by DescriptorActionLambda.
            descriptor.element("type", StringValueSerializer.descriptor)
            descriptor.element(
                "value",
                DescriptorFactory2.build(
                    "kotlinx.serialization.Sealed<" + builder.baseClass.displayName() + ">",
                    DescriptorKind.Nested,
                    arrayOf<SerialDescriptor>(),
                    DescriptorActionLambda(builder, 2)
                )
            )
            descriptor.annotations = builder.annotations
            Unit
        }

        else -> {
            // Both the Link and the Action branch yield a styled copy that keeps value and
            // handler. A record of another type, or one that already has a style, comes back as
            // the same range object.
            val style = target as TextLayoutStyle
            var annotated = value as AnnotatedRange
            val current = annotated.item
            // Apply the style only to records that do not have one yet
            if (current is TextLayoutRecord.Link && current.style == null) {
                annotated.copy(TextLayoutRecord.Link(current.value, style, current.handler))
            } else {
                if (current is TextLayoutRecord.Action && current.style == null) {
                    annotated = annotated.copy(TextLayoutRecord.Action(current.value, style, current.handler))
                }
                annotated
            }
        }
    }
}
