// Stand-in for the consent SDK's background executor.
package executors;

import java.util.concurrent.Executor;

public interface BackgroundExecutor extends Executor {
}
