// Stand-in for the Play services task: its outcome once finished, and listeners run on their executors when it finishes.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class TaskResult {
	private final List<Runnable> listeners = new ArrayList<>();
	private boolean complete;
	private boolean canceled;
	private Object result;
	private Exception exception;

	protected final void finish(final Object result, final Exception exception, final boolean canceled) {
		List<Runnable> ready;
		synchronized (this) {
			if (complete) {
				throw new IllegalStateException("Task is already complete");
			}
			this.result = result;
			this.exception = exception;
			this.canceled = canceled;
			complete = true;
			ready = new ArrayList<>(listeners);
			listeners.clear();
		}
		ready.forEach(Runnable::run);
	}

	protected final void whenComplete(final Runnable listener) {
		synchronized (this) {
			if (!complete) {
				listeners.add(listener);
				return;
			}
		}
		listener.run();
	}

	public synchronized boolean isComplete() {
		return complete;
	}

	public synchronized boolean isCanceled() {
		return canceled;
	}

	public synchronized boolean isSuccessful() {
		return complete && !canceled && exception == null;
	}

	/**
	 * Returns the stored result even when the task is unfinished, failed or canceled, where the
	 * Play services task throws.
	 */
	public synchronized Object getResult() {
		return result;
	}

	public synchronized Exception getException() {
		return exception;
	}

	public TaskResult addOnSuccessListener(final Executor executor, final Sink listener) {
		whenComplete(() -> {
			if (isSuccessful()) {
				executor.execute(() -> listener.onSuccess(getResult()));
			}
		});
		return this;
	}

	public TaskResult addOnFailureListener(final Executor executor, final Callback listener) {
		whenComplete(() -> {
			if (getException() != null) {
				executor.execute(() -> listener.onFailure(getException()));
			}
		});
		return this;
	}

	public TaskResult addOnCanceledListener(final Executor executor, final Observer listener) {
		whenComplete(() -> {
			if (isCanceled()) {
				executor.execute(listener::onComplete);
			}
		});
		return this;
	}
}
