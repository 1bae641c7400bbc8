/*
 * Holds connection timeout, read timeout and backoff bounds with a kind tag. Null or default
 * values become 50000, 50000, 2500 and 5000, while kind 3 leaves all four at zero. canRetry checks
 * the differences between pairs of fields.
 */
package app.plugin.bridge;

public final class TimeoutConfig {

	public int connectTimeout;
	public int readTimeout;

	public int minBackoff;
	public int maxBackoff;

	public final int kind;

	/**
	 * Each null argument falls back to its default, and the kind is always 0.
	 */
	public TimeoutConfig(Integer connectTimeout, Integer readTimeout, Integer minBackoff, Integer maxBackoff) {
		kind = 0;
		this.connectTimeout = connectTimeout != null ? connectTimeout.intValue() : 50000;
		this.readTimeout = readTimeout != null ? readTimeout.intValue() : 50000;
		this.minBackoff = minBackoff != null ? minBackoff.intValue() : 2500;
		this.maxBackoff = maxBackoff != null ? maxBackoff.intValue() : 5000;// default
	}

	public TimeoutConfig(int kind) {
		this.kind = kind;
		switch (kind) {
		case 3: {
			break;
		}
		default: {
			connectTimeout = 50000;
			readTimeout = 50000;
			minBackoff = 2500;
			maxBackoff = 5000;
			break;
		}
		}
	}

	public TimeoutConfig(int connectTimeout, int readTimeout, int minBackoff, int maxBackoff, int kind) {
		this.kind = kind;
		this.connectTimeout = connectTimeout;
		this.readTimeout = readTimeout;
		this.minBackoff = minBackoff;
		this.maxBackoff = maxBackoff;
	}

	/**
	 * Attempt 1 compares connectTimeout minus readTimeout, and any other attempt compares
	 * minBackoff minus maxBackoff. The defaults give 0 and -2500, so both are false.
	 */
	public boolean canRetry(int attempt) {
		switch (kind) {
		case 1: {
			return attempt == 1
					? (connectTimeout - readTimeout) > 1
					: (minBackoff - maxBackoff) > 1;
		}
		default: {
			return attempt == 1
					? (connectTimeout - readTimeout) > 1
					: (minBackoff - maxBackoff) > 1;
		}
		}

	}
}
