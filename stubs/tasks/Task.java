// Stand-in for the Play services task, already finished with its result or failure.
package tasks;

public final class Task extends WriteTask {
	public Task(final Object result, final Exception exception) {
		if (exception == null) {
			setResult(result);
		} else {
			setException(exception);
		}
	}
}
