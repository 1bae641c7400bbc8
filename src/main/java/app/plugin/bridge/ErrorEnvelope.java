package app.plugin.bridge;

import java.io.Serializable;

/** Represents a thrown error in the stream */
public final class ErrorEnvelope {
	/**
	 * sendError in buffering mode fills these three fields right after construction and rejects
	 * null for each.
	 */
	public String code;
	public String message;
	public Serializable details;
}
