/*
 * Declares a shared Executor-typed config option for readable configs, keyed by its string name.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface IoExecutorConfig
        extends ReadableConfig {
    public static final ConfigOption IO_EXECUTOR_OPTION = new ConfigOption("camerax.core.io.ioExecutor", Executor.class, null);
}
