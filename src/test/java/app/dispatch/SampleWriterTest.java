/*
 * Tests SampleWriter and ValueHolder. SampleWriter adds a duration and a count to a metrics
 * listener's per-session totals, and as a cue consumer it writes each encoded cue list as one
 * sample to a subtitle track. ValueHolder returns its one value from create and checks the type of
 * the listener it is invoked with.
 */
package app.dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.google.common.collect.ImmutableList;

import android.os.Parcel;

import app.analytics.PlayerEventTime;
import app.analytics.PlayerMetricsListener;
import app.extract.TrackOutput;
import app.measurement.CueEncoder;
import app.player.PlayerTimeline;
import app.source.MediaPeriodId;
import app.sources.PlayerPeriodId;
import app.subtitle.SubtitleTrackOutput;
import app.subtitle.TimedCues;
import app.timeline.MediaTimeline;

import java.util.Arrays;
import java.util.Map;

import media.TrackFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SampleWriterTest {
    @Test
    public void invokeAddsDurationAndCountToTheSessionTotals() {
        MediaMetricsListener media = new MediaMetricsListener();
        MediaPeriodId period = new MediaPeriodId();
        MediaEventTime time = new MediaEventTime(0, new MediaTimeline(), 0, period);
        // Totals are summed per session: durations 1500 + 500 = 2000 and counts 2 + 3 = 5. An
        // event time with no timeline or period adds nothing.
        new SampleWriter(time, 2, 1500, 0, 0).invoke(media);
        new SampleWriter(time, 3, 500, 0, 0).invoke(media);
        new SampleWriter(new MediaEventTime(0, null, 0, null), 1, 9, 0, 0).invoke(media);
        String session = media.sessionManager.getSessionId(null, period);
        assertEquals(Map.of(session, 2000L) + "" + Map.of(session, 5L), media.durationTotals + "" + media.countTotals);
        PlayerMetricsListener player = new PlayerMetricsListener();
        PlayerEventTime playerTime = new PlayerEventTime(new PlayerTimeline(), new PlayerPeriodId());
        // The player listener sums the same way, 700 + 300 = 1000 and 4 + 1 = 5, for last
        // arguments 1 and 2 alike.
        new SampleWriter(playerTime, 4, 700, 0, 1).invoke(player);
        new SampleWriter(playerTime, 1, 300, 0, 2).invoke(player);
        new SampleWriter(new PlayerEventTime(null, null), 1, 9, 0, 1).invoke(player);
        session = player.sessionManager.getSessionId(null, playerTime.periodId);
        assertEquals(Map.of(session, 1000L) + "" + Map.of(session, 5L), player.durationTotals + "" + player.countTotals);
    }

    @Test
    public void acceptWritesTheEncodedCuesAsOneSampleAtTheCueTime() {
        TrackOutput output = new TrackOutput();
        SubtitleTrackOutput subtitles = new SubtitleTrackOutput(output);
        SampleWriter writer = new SampleWriter(subtitles, 1000, 1);
        ImmutableList<Object> cues = ImmutableList.of("a", "b");
        long unset = -9223372036854775807L;
        // Writing before the track has a format fails.
        assertThrows(IllegalStateException.class, () -> writer.accept(new TimedCues(cues, 200, 50)));
        subtitles.format = new TrackFormat();
        // Without a subsample offset, the sample time is the writer's base plus the cue time, 1000
        // + 200 = 1200, and an unset cue time uses the base, 1000.
        writer.accept(new TimedCues(cues, 200, 50));
        writer.accept(new TimedCues(cues, unset, 50));
        subtitles.format.subsampleOffsetUs = 50;
        // Once the format has an offset of 50, the time is the cue time plus the offset, 200 + 50
        // = 250, and an unset cue time is rejected.
        writer.accept(new TimedCues(cues, 200, 50));
        assertThrows(IllegalStateException.class, () -> writer.accept(new TimedCues(cues, unset, 50)));
        byte[] encoded = CueEncoder.encode(50, cues);
        // Each sample record holds the time, 1, the encoded length and 0.
        long[] sample = {0, 1, encoded.length, 0};
        for (int i = 0; i < 3; i++) {
            sample[0] = new long[] {1200, 1000, 250}[i];
            assertArrayEquals(sample, output.samples.get(i));
        }
        assertArrayEquals(encoded, Arrays.copyOf(output.data.toByteArray(), encoded.length));
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(encoded, 0, encoded.length);
        parcel.setDataPosition(0);
        // The encoding is a Parcel: the 50 given to TimedCues as a long, the cue count 2 as an
        // int, then each cue.
        assertEquals("50 2 a b", parcel.readLong() + " " + parcel.readInt() + " " + parcel.readValue(null) + " " + parcel.readValue(null));
    }

    @Test
    public void valueHolderCreatesItsOneValueAndChecksItsListener() {
        Object value = new Object();
        ValueHolder holder = new ValueHolder(value);
        // create returns the same held object on each call.
        assertSame(value, holder.create(null));
        assertSame(value, holder.create(null));
        new ValueHolder(null, value, 0, 0).invoke(new MediaMetricsListener());
        holder.invoke(new PlayerMetricsListener());
        // The four-argument holder accepts a MediaMetricsListener but not a PlayerMetricsListener,
        // and a null listener fails.
        assertThrows(ClassCastException.class, () -> new ValueHolder(null, value, 0, 0).invoke(new PlayerMetricsListener()));
        assertThrows(NullPointerException.class, () -> holder.invoke(null));
    }
}
