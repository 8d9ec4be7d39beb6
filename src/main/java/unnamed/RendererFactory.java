package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

public final class RendererFactory implements RendererProvider {
  public final Context context;
  public final RendererRegistry registry;

  public RendererFactory(Context context) {
    this.context = context;
    registry = new RendererRegistry();
  }

  @Override
  public final Renderer[] createRenderers(
      Handler mainThreadHandler,
      ReportingOwner.ErrorReporter2 audioErrorReporter,
      ReportingOwner.ErrorReporter2 videoErrorReporter,
      ReportingOwner.ErrorReporter2 renderersErrorReporter,
      ReportingOwner.ErrorReporter2 textRendererErrorReporter) {
    ArrayList<Renderer> renderersList = new ArrayList<>();
    renderersList.add(new MediaRenderer(context, registry, mainThreadHandler, audioErrorReporter));
    OutputSink.Builder sinkBuilder = new OutputSink.Builder(context);
    if (sinkBuilder.processorChain == null) {
      sinkBuilder.processorChain = new OutputSink.ProcessorChain();
    }
    OutputSink sink = new OutputSink(sinkBuilder);
    renderersList.add(new ImageRenderer(context, registry, mainThreadHandler, videoErrorReporter, sink));
    renderersList.add(new EventRenderer(renderersErrorReporter, mainThreadHandler.getLooper()));
    renderersList.add(new TimerRenderer(textRendererErrorReporter, mainThreadHandler.getLooper()));
    renderersList.add(new NullRenderer());
    Renderer[] renderers = new Renderer[0];
    return renderersList.toArray(renderers);
  }
}
