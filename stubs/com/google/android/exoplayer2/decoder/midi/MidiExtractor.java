// Stand-in for the media player's MIDI extension extractor.
package com.google.android.exoplayer2.decoder.midi;

public final class MidiExtractor implements extractor.MediaExtractor {
}
