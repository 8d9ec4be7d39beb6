package unnamed;

import java.util.concurrent.Executor;

public interface BackgroundExecutorConfig extends OptionsForwarder {
    ConfigKey BACKGROUND_EXECUTOR = ConfigKeys.Factory.create(Executor.class, "camerax.core.thread.backgroundExecutor");
}
