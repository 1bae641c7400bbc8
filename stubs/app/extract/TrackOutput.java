// Stand-in for the media library's track output: keeps the sample bytes and each sample's time, flags, size and offset.
package app.extract;

import app.media.ParsableBuffer;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class TrackOutput {
    public final ByteArrayOutputStream data = new ByteArrayOutputStream();
    public final List<long[]> samples = new ArrayList<>();

    /**
     * This stub copies from index 0 and leaves the buffer unchanged, unlike the library's outputs,
     * which read length bytes from the buffer's position and advance it.
     */
    public void sampleData(ParsableBuffer buffer, int length, int sampleDataPart) {
        this.data.write(buffer.data, 0, length);
    }

    public void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {
        this.samples.add(new long[] {timeUs, flags, size, offset});
    }
}
