/*
 * Builds a capture request as a chain of asynchronous steps over a future prepared from the two
 * int arguments. The single resulting future is wrapped in an aggregator, which is returned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CaptureRequestFactory extends RequestFactoryBase {
    public final CaptureProcessor processor;

    public CaptureRequestFactory(SurfaceCallback surfaceCallback, CaptureProcessor captureProcessor) {
        super(surfaceCallback);
        this.processor = captureProcessor;
    }

    @Override
    public final ListenableFutureHolder createRequest(ArrayList arrayList, int i, int i2) {
        // Exactly one capture config is accepted, and any other list size fails the check before a
        // future is prepared.
        CameraProfileHelper.checkArgument("Only support one capture config.", arrayList.size() == 1);
        ListenableFutureHolder captureFuture = NodeResolver.prepareCapture(i, i2);
        // Three transforms run in order: the item-added handler, the request transform over this
        // factory and the configs, then the result transform. Every step uses the same
        // SingletonProvider2 instance.
        List list = (List) Collections.singletonList(FutureTransforms.transform(FutureTransforms.transform(FutureTransforms.transform(FutureChain.from(captureFuture), new ItemAddedHandler(captureFuture), SingletonProvider2.getInstance()), new CaptureRequestTransform(this, arrayList), SingletonProvider2.getInstance()), new ResultTransform(captureFuture), SingletonProvider2.getInstance()));
        return new FutureAggregator<>(new ArrayList<>(list), true, SingletonProvider2.getInstance());
    }
}
