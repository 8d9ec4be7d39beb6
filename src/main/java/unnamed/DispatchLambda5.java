/*
 * One no-argument lambda class serving several call sites, with kind choosing how the captured
 * target is used: run a wrapped function, dismiss a delete overlay, build a value from a coroutine
 * context, close the message center, or supply a generated descriptor's child serializers. Only
 * kind 2 and the serializer case return something other than Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import st.babyli.babylist.feature.messagecenter.MessageCenterScreen;

public final class DispatchLambda5 implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchLambda5(Object target, int type) {
        this.kind = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                ((DialogCallback) this.target).accept(DeleteItemOverlay.Action.Dismiss.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                // Kind 2 returns whatever ContextHelper.fromContext builds from the target's
                // coroutine context.
                return ContextHelper.fromContext(((ContextProvider) this.target).getCoroutineContext());
            case 3:
                Function1 callback = ((MessageCenterScreen.Host) this.target).eventSink();
                callback.invoke(MessageCenterScreen.Event.Close.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 to 3 lands here, so the target must then be a
                // PluginGeneratedSerialDescriptor.
                PluginGeneratedSerialDescriptor descriptor = (PluginGeneratedSerialDescriptor) this.target;
                SerializerGenerator generatedSerializer = descriptor.b_4;
                KSerializer[] serializers;
                if (generatedSerializer != null) {
                    serializers = generatedSerializer.childSerializers();
                    if (serializers != null) {
                        return serializers;
                    }
                }

                // With no generated serializer, or one that returns null, the shared empty array
                // is returned, so callers never get null.
                serializers = TextStyleDefaults.EMPTY_SERIALIZERS;
                return serializers;
        }
    }
}
