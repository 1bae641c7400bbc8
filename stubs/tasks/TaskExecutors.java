// Stand-in for the Play services task executors.
package tasks;

import executors.DirectExecutor;

public final class TaskExecutors {
	public static final DirectExecutor direct = new DirectExecutor();
}
