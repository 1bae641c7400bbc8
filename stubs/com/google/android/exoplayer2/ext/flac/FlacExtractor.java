// Stand-in for the media player's FLAC extension extractor: its flags.
package com.google.android.exoplayer2.ext.flac;

public final class FlacExtractor implements extractor.MediaExtractor {
	public final int flags;

	public FlacExtractor(final int flags) {
		this.flags = flags;
	}
}
