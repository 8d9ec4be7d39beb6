/*
 * Configuration wrapper for a stream sharing use case that returns the wrapped registry from
 * delegate for config lookups. It also defines the option key for a list of capture types.
 */
package unnamed;

import java.util.List;

public final class StreamSharingConfigProvider implements UseCaseCallback<StreamSharingUseCase>, InputImageConfig, BackgroundExecutorConfig {
    public static final ConfigKey CAPTURE_TYPES_OPTION = ConfigKeys.Option.create(List.class, "camerax.core.streamSharing.captureTypes");
    public final LifecycleRegistry config;

    public StreamSharingConfigProvider(LifecycleRegistry lifecycleRegistry) {
        this.config = lifecycleRegistry;
    }

    @Override
    public final ConfigKeys delegate() {
        return this.config;
    }
}
