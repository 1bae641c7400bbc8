// Stand-in for the Play services listener that finishes one task once all of a count of tasks have finished.
package tasks;

import java.util.concurrent.ExecutionException;

public final class WhenAllListener implements Sink, Callback, Observer {
	private final int count;
	private final WriteTask result;
	private int finished;
	private int failures;
	private boolean canceled;
	private Exception lastException;

	public WhenAllListener(final int count, final WriteTask result) {
		this.count = count;
		this.result = result;
	}

	@Override
	public synchronized void onSuccess(final Object value) {
		step();
	}

	@Override
	public synchronized void onFailure(final Exception exception) {
		failures++;
		lastException = exception;
		step();
	}

	@Override
	public synchronized void onComplete() {
		canceled = true;
		step();
	}

	private void step() {
		if (++finished < count) {
			return;
		}
		if (failures > 0) {
			result.setException(new ExecutionException(failures + " out of " + count + " underlying tasks failed", lastException));
		} else if (canceled) {
			result.cancel();
		} else {
			result.setResult(null);
		}
	}
}
