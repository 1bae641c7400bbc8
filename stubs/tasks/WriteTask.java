// Stand-in for the Play services task that its creator finishes: with a result, an exception or a cancellation.
package tasks;

public class WriteTask extends TaskResult {
	public void setResult(final Object result) {
		finish(result, null, false);
	}

	public void setException(final Exception exception) {
		finish(null, exception, false);
	}

	public void cancel() {
		finish(null, null, true);
	}
}
