/*
 * Checks a range of MediaComponentFactory helpers, each in its own test. They cover mode flags,
 * subtitle MIME handling, codec creation, character encoding, marked-span text deletion, ads
 * client calls, record parsing and component building. Most tests build a factory with mode 3,
 * call one helper and assert returned objects by identity wherever an input must be passed through
 * unchanged. The static ads calls share a process-wide registry, which the test sets and clears
 * around its checks.
 */
package app.measurement;

import static app.measurement.MediaComponentFactory.deleteSurroundingText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.RectF;
import android.media.MediaFormat;
import android.os.RemoteException;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.O1_2;
import com.google.android.gms.internal.measurement.U3_2;
import com.google.android.gms.internal.measurement.Z3_2;
import com.google.android.gms.internal.measurement.p3_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTrace;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.UUID;

import ads.AdsClientRegistry;
import codecs.CodecConfiguration;
import data.DataBundle;
import data.RecordInfo;
import encoder.EncoderContext;
import formats.ComponentFormat;
import formats.FormatComponent;
import formats.SessionManager;
import input.TextInputConnection;
import markers.SpanMarker;
import media.TrackFormat;
import records.RecordEntry;

@RunWith(RobolectricTestRunner.class)
public class MediaComponentFactoryTest {

    /**
     * Each mode in 0, 1, 2 and 10 reads the flag at the same array position. Setting every other
     * flag false proves get() reads only its own, and a null value makes get() throw
     * NullPointerException.
     */
    @Test
    public void getReadsTheFlagOfItsMode() {
        U3_2[] flags = {Z3_2.a, p3_2.a, U3_2.g, U3_2.d};
        int[] modes = {0, 1, 2, 10};
        for (int i = 0; i < flags.length; i++) {
            for (U3_2 flag : flags) {
                flag.value = flag == flags[i];
            }
            assertEquals(true, new MediaComponentFactory(modes[i]).get());
            flags[i].value = null;
            assertThrows(NullPointerException.class, new MediaComponentFactory(modes[i])::get);
        }
    }

    @Test
    public void subtitleMimeTypesGiveTheirCueTypeAndDecoder() throws Exception {
        String[] types = {"text/x-ssa", "text/vtt", "application/x-mp4-vtt", "application/x-subrip",
                "application/x-quicktime-tx3g", "application/pgs", "application/dvbsubs", "application/ttml+xml"};
        int[] cueTypes = {1, 1, 2, 1, 2, 2, 2, 1};
        Class<?>[] decoders = {ssa.SsaSubtitleDecoder.class, O1_2.class, mp4vtt.Mp4VttSubtitleDecoder.class,
                subrip.SubripSubtitleDecoder.class, tx3g.Tx3gSubtitleDecoder.class, pgs.PgsSubtitleDecoder.class,
                dvb.DvbSubtitleDecoder.class, ttml.TtmlSubtitleDecoder.class};
        MediaComponentFactory factory = new MediaComponentFactory(3);
        TrackFormat format = new TrackFormat();
        // One shared non-empty initialization list lets the decoders that receive it be checked by
        // identity.
        format.initializationData = List.of(new byte[] {1});
        for (int i = 0; i < types.length; i++) {
            format.mimeType = types[i];
            assertEquals(types[i], cueTypes[i], factory.getCueType(format));
            assertTrue(factory.isSubtitleMimeType(format));
            Object decoder = factory.createSubtitleDecoder(format);
            assertSame(decoders[i], decoder.getClass());
            // Only the SSA, tx3g and DVB decoders, at indices 0, 4 and 6, are expected to hold the
            // format's initializationData list itself.
            if (i == 0 || i == 4 || i == 6) {
                assertSame(format.initializationData, decoder.getClass().getField("initializationData").get(decoder));
            }
        }

        // An unknown type and a null type fail with the same message pattern, which embeds the
        // type as given, including "null".
        for (String type : new String[] {"text/plain", null}) {
            format.mimeType = type;
            String message = "Unsupported MIME type: " + type;
            assertEquals(message, assertThrows(IllegalArgumentException.class, () -> factory.getCueType(format)).getMessage());
            assertEquals(message,
                    assertThrows(IllegalArgumentException.class, () -> factory.createSubtitleDecoder(format)).getMessage());
            assertFalse(factory.isSubtitleMimeType(format));
        }
        // A mode 3 factory exposes no timestamps: next() is false and both getters throw
        // NoSuchElementException.
        assertFalse(factory.next());
        assertThrows(NoSuchElementException.class, factory::getTimestampUs);
        assertThrows(NoSuchElementException.class, factory::getEndTimestampUs);
    }

    @Test
    public void codecAdapterCreatesConfiguresAndStartsTheNamedCodec() throws Exception {
        MediaComponentFactory factory = new MediaComponentFactory(3);
        CodecConfiguration configuration = new CodecConfiguration();
        configuration.info = new CodecConfiguration.CodecInfo("c2.test.decoder");
        configuration.mediaFormat = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2);
        // The codec is created under the name in the configuration's info. The trace sections
        // record create, configure and start in that order.
        adapters.MediaCodecAdapter adapter = (adapters.MediaCodecAdapter) factory.createCodecAdapter(configuration);
        assertEquals("c2.test.decoder", adapter.codec.getName());
        assertEquals(List.of("createCodec:c2.test.decoder", "configureCodec", "startCodec"),
                List.copyOf(ShadowTrace.getPreviousSections()));

        // A non-numeric audio session id fails with IllegalArgumentException, and a null info
        // makes createCodec throw NullPointerException.
        configuration.mediaFormat.setString(MediaFormat.KEY_AUDIO_SESSION_ID, "not a number");
        assertThrows(IllegalArgumentException.class, () -> factory.createCodecAdapter(configuration));
        configuration.info = null;
        assertThrows(NullPointerException.class, () -> MediaComponentFactory.createCodec(configuration));
    }

    @Test
    public void encodeCharactersPacksDigitsOrFollowsTheLookAheadMode() {
        // Each message is encoded from position 0. The expected codewords, final position and mode
        // sit at the same index in the parallel arrays.
        String[] messages = {"42A", "A", "\u00c0", "ABCDEFGHIJ", "abcdefghij", "ABC>ABC>ABC>", "A.B.C.D.E.F.G.H.",
                "\u00e9\u00e9\u00e9\u00e9\u00e9"};
        String[] codewords = {"\u00ac", "B", "\u00ebA", "\u00e6", "\u00ef", "\u00ee", "\u00f0", "\u00e7"};
        int[] positions = {2, 1, 1, 0, 0, 0, 0, 0};
        int[] modes = {0, 0, 0, 1, 2, 3, 4, 5};
        for (int i = 0; i < messages.length; i++) {
            EncoderContext context = new EncoderContext(messages[i]);
            new MediaComponentFactory(3).encodeCharacters(context);
            assertEquals(codewords[i], context.codewords.toString());
            assertEquals(positions[i], context.pos);
            assertEquals(modes[i], context.encodingMode);
        }
    }

    @Test
    public void deleteSurroundingTextDeletesWholeMarkedSpansInOneBatchEditOrRefuses() {
        Editable text = marked("ab\ud83d\ude00", 1, 2, 4);
        StringBuilder log = new StringBuilder();
        // The connection only logs the text at batch start and end, so the log shows whether a
        // single batch edit wrapped the deletion and what it removed.
        TextInputConnection connection = new TextInputConnection() {
            @Override
            public void beginBatchEdit() {
                log.append('[').append(text);
            }

            @Override
            public void endBatchEdit() {
                log.append('|').append(text).append(']');
            }
        };
        // Cursor 4 sits after the emoji, so the two code points before it are the emoji and b,
        // giving the range 1 to 4. That range contains the marked span 1 to 2, so all of it goes
        // and "a" remains, inside one batch.
        assertTrue(deleteSurroundingText(connection, text, 2, 0, true));
        assertEquals("[ab\ud83d\ude00|a]", log.toString());
        Editable units = marked("abcdef", 1, 3, 3);
        // Deleting one code unit before cursor 3 hits 'c', which lies inside the span 1 to 3, so
        // the whole span "bc" goes. The 99 units after are cut off at the end of the text,
        // removing "def".
        assertTrue(deleteSurroundingText(connection, units, 1, 99, false));
        assertEquals("a", units.toString());

        // Each refusal returns false without starting a batch edit, which the empty log checks at
        // the end.
        log.setLength(0);
        // Refused cases: null text; a negative count; no marker span; a non-collapsed selection;
        // in code-point mode, a lone low surrogate before or a lone high surrogate after the
        // cursor; and a range 2 to 4 that misses the span 0 to 1.
        assertFalse(deleteSurroundingText(connection, null, 1, 1, false));
        assertFalse(deleteSurroundingText(connection, marked("abc", 0, 3, 1), -1, 1, false));
        assertFalse(deleteSurroundingText(connection, new SpannableStringBuilder("abc"), 1, 1, false));
        Editable selected = marked("abc", 0, 3, 1);
        Selection.setSelection(selected, 1, 2);
        assertFalse(deleteSurroundingText(connection, selected, 1, 1, false));
        assertFalse(deleteSurroundingText(connection, marked("a\ude00b", 0, 3, 2), 1, 0, true));
        assertFalse(deleteSurroundingText(connection, marked("a\ud83db", 0, 3, 1), 0, 1, true));
        Editable unmarked = marked("abcd", 0, 1, 3);
        assertFalse(deleteSurroundingText(connection, unmarked, 1, 1, false));
        assertEquals("abcd", unmarked.toString());
        assertEquals("", log.toString());
    }

    /**
     * Builds text with one exclusive SpanMarker from spanStart to spanEnd and a collapsed cursor
     * at the given offset.
     */
    private static Editable marked(String text, int spanStart, int spanEnd, int cursor) {
        SpannableStringBuilder editable = new SpannableStringBuilder(text);
        editable.setSpan(new SpanMarker(), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Selection.setSelection(editable, cursor);
        return editable;
    }

    @Test
    public void adsClientCallsNeedAClientAndSwallowRemoteFailures() {
        Context context = RuntimeEnvironment.getApplication();
        AdsClientRegistry registry = AdsClientRegistry.getInstance();
        // The registry is a process-wide singleton, so the client is cleared first and again at
        // the end to keep other tests independent.
        registry.client = null;
        // Without a client, each call fails with an IllegalStateException naming the operation.
        assertEquals("MobileAds.initialize() must be called prior to setting app muted state.",
                assertThrows(IllegalStateException.class, () -> MediaComponentFactory.setAppMuted(true)).getMessage());
        assertEquals("MobileAds.initialize() must be called prior to opening debug menu.",
                assertThrows(IllegalStateException.class, () -> MediaComponentFactory.openDebugMenu(context, "unit")).getMessage());

        StringBuilder calls = new StringBuilder();
        // The fake client records each argument together with whether the calling thread holds
        // registry.lock, which is expected to be true for both calls.
        registry.client = new AdsClientRegistry.Client() {
            @Override
            public void openDebugMenu(ObjectWrapper wrapped, String adUnitId) throws RemoteException {
                // The context reaches the client wrapped in an ObjectWrapper.
                assertSame(context, wrapped.value);
                calls.append(adUnitId).append(Thread.holdsLock(registry.lock));
                // This RemoteException must not escape openDebugMenu; it is logged under the tag
                // "Ads" instead.
                throw new RemoteException();
            }

            @Override
            public void setAppMuted(boolean muted) {
                calls.append(muted).append(Thread.holdsLock(registry.lock));
            }
        };
        MediaComponentFactory.setAppMuted(true);
        MediaComponentFactory.openDebugMenu(context, "unit");
        registry.client = null;
        assertEquals("truetrueunittrue", calls.toString());
        assertEquals("Unable to open debug menu.", ShadowLog.getLogsForTag("Ads").get(0).msg);
    }

    @Test
    public void parsesSchemeInfoFirstLineAndBuildsComponents() throws Exception {
        MediaComponentFactory factory = new MediaComponentFactory(3);
        RecordEntry entry = new RecordEntry();
        entry.id = "123e4567-e89b-12d3-a456-426614174000";
        entry.status = 2;
        entry.payload = new DataBundle();
        entry.labels = new java.util.ArrayList<>(List.of("b", "a", "b"));
        entry.count = 5;
        // Only the first entry of the list is converted. Its id is parsed as a UUID, duplicate
        // labels collapse into a set, the payload is passed through, and with no extras the extra
        // field is DataBundle.EMPTY.
        RecordInfo info = (RecordInfo) factory.parseSchemeInfo(List.of(entry, new RecordEntry()));
        assertEquals(UUID.fromString(entry.id), info.id);
        assertEquals(Set.of("a", "b"), info.labels);
        assertSame(entry.payload, info.payload);
        assertSame(DataBundle.EMPTY, info.extra);
        assertEquals(2, info.status);
        assertEquals(5, info.count);
        // When extras are present, the first one becomes extra.
        entry.extras = List.of(new DataBundle());
        assertSame(entry.extras.get(0), ((RecordInfo) factory.parseSchemeInfo(List.of(entry))).extra);
        // Null and empty lists both yield null.
        assertNull(factory.parseSchemeInfo(null));
        assertNull(factory.parseSchemeInfo(List.of()));

        // The first line is parsed as an ISO-8601 instant 1.5 s after the epoch, giving 1500 ms,
        // and the unparsable second line causes no failure.
        byte[] lines = "1970-01-01T00:00:01.5Z\nnot a date".getBytes(StandardCharsets.UTF_8);
        assertEquals(1500L, factory.parseFirstLine(null, new source.SourceInputStream(new ByteArrayInputStream(lines))));

        RectF bounds = new RectF();
        // The path is a line from (1, 2) to (3, 4), so its exact bounds are that rectangle.
        MediaComponentFactory.buildLinePath(1, 2, 3, 4).computeBounds(bounds, true);
        assertEquals(new RectF(1, 2, 3, 4), bounds);

        SessionManager sessions = new SessionManager() {};
        // The sample stream keeps the session manager it was given, and createDefault uses
        // ComponentFormat.DEFAULT. canReuse(null) is false, and setEnabled(null, true) only has to
        // not throw.
        FormatComponent stream = (FormatComponent) factory.createSampleStream(ComponentFormat.DEFAULT, sessions);
        assertSame(sessions, stream.sessionManager);
        assertSame(ComponentFormat.DEFAULT, ((FormatComponent) factory.createDefault()).format);
        assertFalse(factory.canReuse(null));
        factory.setEnabled(null, true);
    }

    @Test
    public void messengerConstructorRegistersTheDeferredComponentChannel() {
        // The constructor registers a MethodChannel under "flutter/deferredcomponent" with the
        // default codec. Its handler is a Dispatcher holding this factory and kind 26.
        messaging.Messenger messenger = new messaging.Messenger();
        MediaComponentFactory factory = new MediaComponentFactory(messenger);
        messaging.MethodChannel channel = (messaging.MethodChannel) messenger.handlers.get("flutter/deferredcomponent");
        assertSame(messaging.Codecs.DEFAULT, channel.codec);
        app.dispatch.Dispatcher handler = (app.dispatch.Dispatcher) channel.handler;
        assertSame(factory, handler.data);
        assertEquals(26, handler.kind);
    }
}
