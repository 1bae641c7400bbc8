// Stand-in for the Play services runnable that finishes a task with what its callable returns or throws.
package tasks;

import java.util.concurrent.Callable;

public final class TaskRunnable implements Runnable {
	private final WriteTask task;
	private final Callable callable;

	public TaskRunnable(final int kind, final WriteTask task, final Callable callable, final boolean flag) {
		this.task = task;
		this.callable = callable;
	}

	@Override
	public void run() {
		Object result;
		try {
			result = callable.call();
		} catch (Exception e) {
			task.setException(e);
			return;
		} catch (Throwable t) {
			task.setException(new RuntimeException(t));
			return;
		}
		task.setResult(result);
	}
}
