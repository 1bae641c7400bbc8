// Stand-in for the Play services task: a finished task's result or failure.
package tasks;

public final class Task {
	private final Object result;
	private final Exception exception;

	public Task(final Object result, final Exception exception) {
		this.result = result;
		this.exception = exception;
	}

	public boolean isSuccessful() {
		return exception == null;
	}

	public Object getResult() {
		return result;
	}

	public Exception getException() {
		return exception;
	}
}
