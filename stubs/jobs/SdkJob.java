// Stand-in for the app events SDK's background jobs, chosen by kind.
package jobs;

public final class SdkJob implements Runnable {
	public final int kind;

	public SdkJob(final int kind) {
		this.kind = kind;
	}

	@Override
	public void run() {
	}
}
