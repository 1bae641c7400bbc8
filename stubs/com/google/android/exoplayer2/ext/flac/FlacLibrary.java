// Stand-in for the media player's FLAC extension library: whether its native part is loaded.
package com.google.android.exoplayer2.ext.flac;

public final class FlacLibrary {
	public static boolean available;

	private FlacLibrary() {
	}

	public static boolean isAvailable() {
		return available;
	}
}
