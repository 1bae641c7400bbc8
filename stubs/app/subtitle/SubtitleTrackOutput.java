// Stand-in for the media library's subtitle track output: the format it was given, a reused buffer and the output it writes to.
package app.subtitle;

import app.extract.TrackOutput;
import app.media.ParsableBuffer;

import media.TrackFormat;

public final class SubtitleTrackOutput {
    public final TrackOutput trackOutput;
    public final ParsableBuffer buffer = new ParsableBuffer();
    public TrackFormat format;

    public SubtitleTrackOutput(TrackOutput trackOutput) {
        this.trackOutput = trackOutput;
    }
}
