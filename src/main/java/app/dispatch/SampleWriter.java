/*
 * Serves two roles, chosen by kind and by constructor. As a media or player event, it adds a
 * stored duration and count to per-session totals on the metrics listener it receives. Those
 * totals are keyed by the session id for the event time's timeline and period. As a value
 * consumer, it encodes a batch of timed cues and writes them as one sample to a subtitle track
 * output.
 */
package app.dispatch;

import app.analytics.PlayerEventTime;
import app.analytics.PlayerMetricsListener;

import com.google.common.collect.ImmutableList;

import app.events.PlayerEvent;

import app.extract.TrackOutput;

import app.measurement.CueEncoder;

import app.media.MediaEvent;
import app.media.ParsableBuffer;
import app.media.Preconditions;
import util.ValueConsumer;

import app.player.PlayerTimeline;

import app.source.MediaPeriodId;

import app.sources.PlayerPeriodId;

import app.subtitle.SubtitleTrackOutput;
import app.subtitle.TimedCues;

import app.timeline.MediaTimeline;

import java.util.HashMap;

public final class SampleWriter implements MediaEvent, PlayerEvent, ValueConsumer {
    /**
     * Selects the branch in invoke: 0 uses the media listener and event-time types, and every
     * other value uses the player ones.
     */
    public final int kind;
    /**
     * The event time read by invoke, or the subtitle output read by accept; its runtime type must
     * match the method that is called.
     */
    public final Object owner;
    /**
     * Added to the listener's count total in invoke; in accept it is passed through as the second
     * argument of sampleMetadata.
     */
    public final int index;
    /**
     * The duration added to the session total in invoke; in accept it is the base sample time.
     */
    public final long baseTimeUs;

    /**
     * Stores kind, owner, index and baseTimeUs; extraTimeUs is not stored.
     */
    public SampleWriter(Object obj, int index, long baseTimeUs, long extraTimeUs, int kind) {
        this.kind = kind;
        this.owner = obj;
        this.index = index;
        this.baseTimeUs = baseTimeUs;
    }

    public SampleWriter(SubtitleTrackOutput trackOutput, long baseTimeUs, int index) {
        // Kind 2 falls into the default branch of invoke; accept casts owner back to the subtitle
        // output stored here.
        this.kind = 2;
        this.owner = trackOutput;
        this.baseTimeUs = baseTimeUs;
        this.index = index;
    }

    @Override // PlayerEvent
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                MediaMetricsListener metricsListener = (MediaMetricsListener) obj;
                metricsListener.getClass();
                MediaEventTime eventTime = (MediaEventTime) this.owner;
                MediaPeriodId periodId = eventTime.periodId;
                // An event without a period id leaves both totals unchanged.
                if (periodId != null) {
                    MediaTimeline timeline = eventTime.timeline;
                    long duration = this.baseTimeUs;
                    int count = this.index;
                    // Both maps are keyed by this id, so the duration and count for one session
                    // stay paired.
                    String sessionId = metricsListener.sessionManager.getSessionId(timeline, periodId);
                    HashMap durationTotals = metricsListener.durationTotals;
                    Long previousDuration = (Long) durationTotals.get(sessionId);
                    HashMap countTotals = metricsListener.countTotals;
                    Long previousCount = (Long) countTotals.get(sessionId);
                    // A missing entry counts as zero. For example, stored totals of 3000 and 2
                    // plus an event with baseTimeUs 500 and index 1 give 3500 and 3.
                    durationTotals.put(sessionId, Long.valueOf((previousDuration == null ? 0L : previousDuration.longValue()) + duration));
                    countTotals.put(sessionId, Long.valueOf((previousCount != null ? previousCount.longValue() : 0L) + count));
                    return;
                }
                return;
            default:
                // Same accumulation as case 0, done against the player listener and event-time
                // types.
                PlayerMetricsListener playerMetricsListener = (PlayerMetricsListener) obj;
                playerMetricsListener.getClass();
                PlayerEventTime playerEventTime = (PlayerEventTime) this.owner;
                PlayerPeriodId playerPeriodId = playerEventTime.periodId;
                if (playerPeriodId != null) {
                    PlayerTimeline playerTimeline = playerEventTime.timeline;
                    long playerDuration = this.baseTimeUs;
                    int playerCount = this.index;
                    String playerSessionId = playerMetricsListener.sessionManager.getSessionId(playerTimeline, playerPeriodId);
                    HashMap playerDurationTotals = playerMetricsListener.durationTotals;
                    Long previousPlayerDuration = (Long) playerDurationTotals.get(playerSessionId);
                    HashMap playerCountTotals = playerMetricsListener.countTotals;
                    Long previousPlayerCount = (Long) playerCountTotals.get(playerSessionId);
                    playerDurationTotals.put(playerSessionId, Long.valueOf((previousPlayerDuration == null ? 0L : previousPlayerDuration.longValue()) + playerDuration));
                    playerCountTotals.put(playerSessionId, Long.valueOf((previousPlayerCount != null ? previousPlayerCount.longValue() : 0L) + playerCount));
                    return;
                }
                return;
        }
    }

    // Writes the encoded cues as one sample; its time depends on the cue start and the format's subsample offset.
    @Override // ValueConsumer
    public final void accept(Object obj) {
        TimedCues timedCues = (TimedCues) obj;
        SubtitleTrackOutput subtitleOutput = (SubtitleTrackOutput) this.owner;
        // The format must be set before any cues arrive, because the timestamp logic below reads
        // its subsampleOffsetUs.
        Preconditions.checkStateNotNull(subtitleOutput.format);
        ImmutableList cues = timedCues.cues;
        byte[] encoded = CueEncoder.encode(timedCues.durationUs, cues);
        ParsableBuffer buffer = subtitleOutput.buffer;
        buffer.getClass();
        // Points the output's shared buffer at the encoded bytes, so sampleData reads exactly
        // encoded.length bytes; the buffer contents are replaced on each call.
        buffer.reset(encoded, encoded.length);
        TrackOutput trackOutput = subtitleOutput.trackOutput;
        trackOutput.sampleData(buffer, encoded.length, 0);
        long startTimeUs = timedCues.startTimeUs;
        long sampleTimeUs = this.baseTimeUs;
        // When the start time equals this sentinel, the sample keeps baseTimeUs, and checkState
        // fails unless subsampleOffsetUs is Long.MAX_VALUE.
        if (startTimeUs == -9223372036854775807L) {
            Preconditions.checkState(subtitleOutput.format.subsampleOffsetUs == Long.MAX_VALUE);
        } else {
            long subsampleOffsetUs = subtitleOutput.format.subsampleOffsetUs;
            // Long.MAX_VALUE makes the cue start relative to baseTimeUs; any other offset replaces
            // baseTimeUs. Example: base 1000000 and start 500000 give 1500000, but an offset of
            // 200000 gives 700000.
            if (subsampleOffsetUs == Long.MAX_VALUE) {
                sampleTimeUs += startTimeUs;
            } else {
                sampleTimeUs = startTimeUs + subsampleOffsetUs;
            }
        }
        // Size encoded.length at offset 0 describes the same bytes sampleData just wrote.
        subtitleOutput.trackOutput.sampleMetadata(sampleTimeUs, this.index, encoded.length, 0, null);
    }
}
