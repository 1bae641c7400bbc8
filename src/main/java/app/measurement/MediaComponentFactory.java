/*
 * Groups several factories and helpers in one class. A mode integer picks which static Boolean
 * flag get() returns, and the messenger constructor also registers a handler on the Flutter
 * deferred-component channel. Subtitle support is keyed on eight MIME types shared by getCueType,
 * createSubtitleDecoder and isSubtitleMimeType, and createCodecAdapter calls createCodec, then
 * configures and starts the codec. The remaining pieces stand on their own: a digit-pair character
 * encoder, a first-line parser and a scheme-list converter, a line Path builder, two ads-client
 * calls serialized on the registry lock, and a surrounding-text deletion helper for editable
 * input.
 */
package app.measurement;

import android.content.Context;
import android.graphics.Path;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.RemoteException;
import android.text.Editable;
import android.text.Selection;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.O1_2;
import com.google.android.gms.internal.measurement.S3_2;
import com.google.android.gms.internal.measurement.U3_2;
import com.google.android.gms.internal.measurement.X3_2;
import com.google.android.gms.internal.measurement.Z3_2;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.p3_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.UUID;

/**
 * Implements eight interfaces, and which behaviour a caller sees depends on the interface it
 * holds; only get() reads the mode field.
 */
public final class MediaComponentFactory implements ValueProvider, codecs.CodecAdapterFactory, callback.StateCallback, parser.UriParser, components.Component, formats.ComponentFactory, subtitle.SubtitleDecoderFactory, encoder.CharacterEncoder {

    /**
     * Selects the branch in get(): 0, 1 and 2 each have their own case, and any other value,
     * including the 10 set by the messenger constructor, falls to the default case.
     */
    public final int mode;

    public MediaComponentFactory(int mode) {
        this.mode = mode;
    }

    /**
     * Fixes mode at 10, so get() on an instance built this way always takes the default branch.
     */
    public MediaComponentFactory(messaging.Messenger messenger) {
        mode = 10;
        // Registers the handler on the deferred component channel.
        app.dispatch.Dispatcher handler = new app.dispatch.Dispatcher(this, 26);
        // The channel object is not stored; only the handler set on it keeps a reference to this
        // instance.
        new messaging.MethodChannel(messenger, "flutter/deferredcomponent", messaging.Codecs.DEFAULT, null).setHandler(handler);
        // Calling getClass() only forces a NullPointerException when getInstance() returns null;
        // its result is discarded.
        runtime.Injector.getInstance().getClass();
        new HashMap<>();
    }

    @Override
    public Object get() {
        // Each case first calls get() on a static holder and then reads a Boolean from a static
        // field. A null flag is turned into a NullPointerException instead of being returned, so
        // callers always receive a non-null Boolean.
        switch (mode) {
            case 0:
                X3_2.O.get();
                Boolean result0 = (Boolean) Z3_2.a.a();
                if (result0 == null) throw new NullPointerException();
                return result0;
            case 1:
                n3_2.O.get();
                Boolean result1 = (Boolean) p3_2.a.a();
                if (result1 == null) throw new NullPointerException();
                return result1;
            case 2:
                S3_2.O.get();
                Boolean result2 = (Boolean) U3_2.g.a();
                if (result2 == null) throw new NullPointerException();
                return result2;
            default:
                S3_2.O.get();
                Boolean result3 = (Boolean) U3_2.d.a();
                if (result3 == null) throw new NullPointerException();
                return result3;
        }
    }

    @Override
    public void setEnabled(callback.StateHolder track, boolean enabled) {

    }
    @Override
    public int getCueType(media.TrackFormat format) {
        // Each supported subtitle MIME type maps to code 1 or 2, and a null or unlisted type falls
        // through to the exception below. The same eight types appear in createSubtitleDecoder and
        // isSubtitleMimeType, so adding one means updating all three.
        String mimeType = format.mimeType;
        if (mimeType != null) {
            switch (mimeType) {
                case "text/x-ssa":
                    return 1;
                case "text/vtt":
                    return 1;
                case "application/x-mp4-vtt":
                    return 2;
                case "application/x-subrip":
                    return 1;
                case "application/x-quicktime-tx3g":
                    return 2;
                case "application/pgs":
                    return 2;
                case "application/dvbsubs":
                    return 2;
                case "application/ttml+xml":
                    return 1;
            }
        }


        // A null MIME type reaches here too, and the message then reads "Unsupported MIME type:
        // null".
        throw new IllegalArgumentException("Unsupported MIME type: " + mimeType);
    }

    @Override
    public subtitle.SubtitleDecoder createSubtitleDecoder(media.TrackFormat format) {
        String mimeType = format.mimeType;
        if (mimeType != null) {
            // Initialization data is read once and passed only to the SSA, tx3g and DVB decoders;
            // the other types ignore it.
            List<byte[]> initData = format.initializationData;
            switch (mimeType) {
                case "text/x-ssa":
                    return new ssa.SsaSubtitleDecoder(initData);
                case "text/vtt":
                    return new O1_2(22);
                case "application/x-mp4-vtt":
                    return new mp4vtt.Mp4VttSubtitleDecoder(10);
                case "application/x-subrip":
                    return new subrip.SubripSubtitleDecoder();
                case "application/x-quicktime-tx3g":
                    return new tx3g.Tx3gSubtitleDecoder(0, initData);
                case "application/pgs":
                    return new pgs.PgsSubtitleDecoder(1);
                case "application/dvbsubs":
                    return new dvb.DvbSubtitleDecoder(initData);
                case "application/ttml+xml":
                    return new ttml.TtmlSubtitleDecoder();
            }
        }

        throw new IllegalArgumentException("Unsupported MIME type: " + mimeType);
    }

    @Override
    public long getTimestampUs() {
        // Because next() always returns false there is never a current element, so both timestamp
        // getters throw unconditionally.
        throw new NoSuchElementException();
    }

    @Override
    public long getEndTimestampUs() {
        throw new NoSuchElementException();
    }

    @Override
    public boolean next() {
        return false;
    }

    @Override
    public components.Component createSampleStream(formats.ComponentFormat bestEffortFormat,
                                     formats.SessionManager drmSessionManager) {

        // Each call returns a new FormatComponent that pairs the format with the given session
        // manager.
        return new formats.FormatComponent(bestEffortFormat, drmSessionManager);
    }


    @Override
    public boolean canReuse(callback.StateHolder oldFormat) {
        // Returning false means old state is never reused, whatever is passed in.
        return false;
    }

    @Override
    public components.Component createDefault() {
        // Uses the shared DEFAULT format with no session manager.
        return new formats.FormatComponent(formats.ComponentFormat.DEFAULT, null);
    }

    @Override
    public codecs.CodecAdapter createCodecAdapter(codecs.CodecConfiguration codecInitializationState) throws IOException {
        // Declared outside the try so the catch block can release a codec that was created but
        // then failed during configure or start.
        MediaCodec codec = null;
        try {
            // Order matters: MediaCodec requires configure before start, and both run on the codec
            // returned by createCodec.
            codec = createCodec(codecInitializationState);
            util.TraceSections.begin("configureCodec");
            // Flags 0 leaves CONFIGURE_FLAG_ENCODE unset, so the codec is set up as a decoder
            // using the configuration's format, surface and crypto.
            codec.configure(
                    codecInitializationState.mediaFormat,
                    codecInitializationState.surface,
                    codecInitializationState.crypto,
                    /* flags= */ 0);
            util.TraceSections.end();

            util.TraceSections.begin("startCodec");
            codec.start();
            util.TraceSections.end();

            // Ownership of the started codec passes to the adapter.
            return new adapters.MediaCodecAdapter(codec);
        } catch (IOException | RuntimeException e) {

            // codec is still null when createCodec itself threw, and then there is nothing to
            // release. Otherwise the native codec is freed before the original exception is
            // rethrown unchanged.
            if (codec != null) {
                codec.release();
            }
            throw e;
        }
    }

    @Override
    public boolean isSubtitleMimeType(media.TrackFormat format) {
        String mimeType = format.mimeType;
        // Objects.equals makes a null MIME type yield false instead of throwing. A true result
        // means getCueType and createSubtitleDecoder accept the same format.
        return Objects.equals(mimeType, "text/x-ssa") ||
                Objects.equals(mimeType, "text/vtt") ||
                Objects.equals(mimeType, "application/x-mp4-vtt") ||
                Objects.equals(mimeType, "application/x-subrip") ||
                Objects.equals(mimeType, "application/x-quicktime-tx3g") ||
                Objects.equals(mimeType, "application/pgs") ||
                Objects.equals(mimeType, "application/dvbsubs") ||
                Objects.equals(mimeType, "application/ttml+xml");
    }



    @Override
    public Object parseFirstLine(Uri uri, source.SourceInputStream stream)
            throws IOException {
        String line;
        // Bytes are decoded with the platform default charset, and only the first line is read.
        // For an empty stream readLine returns null, and that null goes to TextParser.parse as is.
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        line = reader.readLine();
        return util.TextParser.parse(line);
    }

    public Object parseSchemeInfo(Object o) {
        // Unchecked cast: an argument that is not a List throws ClassCastException here, while
        // null passes through and leads to a null result.
        List<records.RecordEntry> schemeDatas = (List<records.RecordEntry>)o;
        if (schemeDatas != null && schemeDatas.size() > 0) {
            // Only the first entry is converted; any later entries are ignored.
            records.RecordEntry schemeData = schemeDatas.get(0);
            List<data.DataBundle> extras = schemeData.extras;
            // A missing or empty extras list falls back to DataBundle.EMPTY, so extra is never
            // null.
            data.DataBundle extra = extras != null && !extras.isEmpty()
                    ? extras.get(0)
                    : data.DataBundle.EMPTY;
            // UUID.fromString throws IllegalArgumentException when id is not in UUID form and
            // NullPointerException when id is null.
            UUID uuid = UUID.fromString(schemeData.id);
            int status = schemeData.status;
            data.DataBundle payload = schemeData.payload;
            ArrayList<String> labels = schemeData.labels;
            int count = schemeData.count;
            data.RecordInfo info = new data.RecordInfo();
            info.id = uuid;
            info.status = status;
            info.payload = payload;
            // Copying into a HashSet drops duplicate labels, and a null labels list makes the
            // HashSet constructor throw.
            info.labels = new HashSet<>(labels);
            info.extra = extra;
            info.count = count;
            return info;
        }
        // A null or empty list yields null rather than an empty record.
        return null;

    }


    @Override
    public void encodeCharacters(encoder.EncoderContext context) {
        // n counts the run of consecutive digits starting at the current position and stops at the
        // first non-digit or at the end of the message; only whether it reaches 2 matters.
        int n = 0;
        int len = context.pos;
        String msg = context.message;
        int len2 = msg.length();
        if (len < len2) {
            char c = msg.charAt(len);
            while (encoding.EncodingRules.isDigit(c) && len < len2) {
                n++;
                len++;
                if (len < len2) c = msg.charAt(len);
            }
        }
        // With fewer than two digits ahead, a look-ahead from the current position chooses between
        // writing this character directly (mode 0) and switching to another encoding mode (1 to
        // 5).
        if (n < 2) {
            int latch = context.getCurrentChar();
            int newMode = encoding.EncodingRules.lookAheadTest(msg, context.pos, 0);
            switch (newMode) {
                case 0:
                    // In mode 0 an ordinary character takes one codeword equal to its value plus
                    // 1, so 'A' (65) becomes 66, and pos advances by one.
                    char c0 = (char) latch;
                    // Characters the rules class as extended ASCII take two codewords: a fixed
                    // prefix, then the value minus 127, so 200 becomes 73.
                    if (encoding.EncodingRules.isExtendedAscii(c0)) {
                        context.writeCodeword('\u00eb');
                        context.writeCodeword((char) (c0 - 127));
                        context.pos++;
                    } else {
                        context.writeCodeword((char) (c0 + 1));
                        context.pos++;
                    }
                    break;
                case 1:
                    // Modes 1 to 5 each write their own latch codeword and set encodingMode but
                    // leave pos alone, so pos still points at the current character.
                    context.writeCodeword('\u00e6');
                    context.encodingMode = 1;
                    break;
                case 2:
                    context.writeCodeword('\u00ef');
                    context.encodingMode = 2;
                    break;
                case 3:
                    context.writeCodeword('\u00ee');
                    context.encodingMode = 3;
                    break;
                case 4:
                    context.writeCodeword('\u00f0');
                    context.encodingMode = 4;
                    break;
                case 5:
                    context.writeCodeword('\u00e7');
                    context.encodingMode = 5;
                    break;
                default:
                    // Any other look-ahead result is rejected.
                    throw new IllegalStateException("Illegal mode: ".concat(String.valueOf(newMode)));
            }
        } else {
            // Two consecutive digits are packed into a single codeword.
            char c1 = msg.charAt(context.pos);
            // Reading pos + 1 stays in range because n >= 2 proved that two digits exist from pos.
            char c2 = msg.charAt(context.pos + 1);
            if (encoding.EncodingRules.isDigit(c1) && encoding.EncodingRules.isDigit(c2)) {
                // Digits are ASCII 48 to 57, so the pair value 0 to 99 is shifted by 130. For
                // example, "42" gives 4 * 10 + 2 + 130 = 172, and the full range is 130 to 229.
                int n2 = (c1 - 48) * 10 + (c2 - 48) + 130;
                context.writeCodeword((char) n2);
                context.pos += 2;
            } else throw new IllegalArgumentException("not digits: " + c1 + c2);
        }
    }


    /**
     * Builds a new Path that holds one straight segment from the start point to the end point.
     */
    public static Path buildLinePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    /**
     * The null check and the client call both run while the registry lock is held, so they see the
     * same client.
     */
    public static void openDebugMenu(Context context, String adUnitId) {
        ads.AdsClientRegistry registry = ads.AdsClientRegistry.getInstance();
        synchronized(registry.lock) {
            // Fails when the registry has no client yet, before any call is attempted.
            checks.Conditions.checkState("MobileAds.initialize() must be called prior to opening debug menu.", registry.client != null);

            try {
                registry.client.openDebugMenu(ObjectWrapper.wrap(context), adUnitId);
            } catch (RemoteException e) {
                // A RemoteException from the client is logged and swallowed, so callers get no
                // signal that the menu did not open.
                logging.AppLog.error("Unable to open debug menu.", e);
            }

        }
    }

    /**
     * Deletes beforeLength units before and afterLength units after a collapsed cursor, counted in
     * code points when inCodePoints is set and in chars otherwise, and widens the range to cover
     * any overlapping SpanMarker. It returns false for a null editable, a negative length, a
     * missing or non-empty selection, an unpaired surrogate, or no SpanMarker in range; true comes
     * only from the path that calls delete.
     */
    public static boolean deleteSurroundingText(input.TextInputConnection inputConnection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        if (editable == null) {
            return false;
        } else if (beforeLength < 0 || afterLength < 0) {
            return false;
        } else {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            // Selection.getSelectionStart and getSelectionEnd return -1 when the text has no
            // selection.
            if (selectionStart != -1 && selectionEnd != -1) {
                if (selectionStart != selectionEnd) {
                    return false;
                } else {
                    int codePointBefore;
                    int codePointAfter;
                    codePointBefore = selectionStart;
                    codePointAfter = selectionEnd;
                    if (inCodePoints) {
                        // Walk back by code points; an unpaired surrogate yields -1.
                        int remainingBefore = Math.max(beforeLength, 0);
                        int lengthBefore = editable.length();
                        findStart:
                        {
                            // A start outside the text skips the walk and falls through to -1.
                            if (codePointBefore >= 0 && lengthBefore >= codePointBefore && remainingBefore >= 0) {
                                unpaired:
                                while (true) {
                                    boolean awaitingHighSurrogate = false;
                                    while (true) {
                                        if (remainingBefore == 0) {
                                            break findStart;
                                        }
                                        // Reaching the start of the text with code points still
                                        // owed clamps to 0, unless a low surrogate is still
                                        // waiting for its high half.
                                        if (--codePointBefore < 0) {
                                            if (awaitingHighSurrogate) {
                                                break unpaired;
                                            }
                                            codePointBefore = 0;
                                            break findStart;
                                        }
                                        char ch = editable.charAt(codePointBefore);
                                        // A low surrogate must be preceded by a high one, and the
                                        // pair counts as one code point. For example, with an
                                        // emoji in chars 1 and 2, the cursor at 3 and beforeLength
                                        // 1, the walk steps to index 2 (low), then index 1 (high),
                                        // leaving codePointBefore at 1.
                                        if (awaitingHighSurrogate) {
                                            if (!Character.isHighSurrogate(ch)) {
                                                break unpaired;
                                            }
                                            remainingBefore--;
                                            break;
                                        }
                                        if (!Character.isSurrogate(ch)) {
                                            remainingBefore--;
                                            continue;
                                        }
                                        // A high surrogate reached while no low surrogate is
                                        // pending has no partner after it, so it is unpaired.
                                        if (Character.isHighSurrogate(ch)) {
                                            break unpaired;
                                        }
                                        awaitingHighSurrogate = true;
                                    }
                                }
                            }
                            // Reached only through break unpaired or an out-of-range start; -1
                            // marks failure.
                            codePointBefore = -1;
                        }
                        // Walk forward by code points; an unpaired surrogate yields -1.
                        int remainingAfter = Math.max(afterLength, 0);
                        int textLength = editable.length();
                        findEnd:
                        {
                            if (codePointAfter >= 0 && textLength >= codePointAfter && remainingAfter >= 0) {
                                unpaired:
                                while (true) {
                                    boolean awaitingLowSurrogate = false;
                                    while (true) {
                                        if (remainingAfter == 0) {
                                            break findEnd;
                                        }
                                        // Running off the end stops at textLength, unless a high
                                        // surrogate is still waiting for its low half.
                                        if (codePointAfter >= textLength) {
                                            if (awaitingLowSurrogate) {
                                                break unpaired;
                                            }
                                            break findEnd;
                                        }
                                        char ch = editable.charAt(codePointAfter);
                                        if (awaitingLowSurrogate) {
                                            if (!Character.isLowSurrogate(ch)) {
                                                break unpaired;
                                            }
                                            remainingAfter--;
                                            codePointAfter++;
                                            break;
                                        }
                                        if (!Character.isSurrogate(ch)) {
                                            remainingAfter--;
                                            codePointAfter++;
                                            continue;
                                        }
                                        if (Character.isLowSurrogate(ch)) {
                                            break unpaired;
                                        }
                                        // A high surrogate moves one char forward and must be
                                        // followed by a low surrogate to count as one code point.
                                        codePointAfter++;
                                        awaitingLowSurrogate = true;
                                    }
                                }
                            }
                            codePointAfter = -1;
                        }
                        // If either walk fails, the method returns without deleting anything.
                        if (codePointBefore == -1 || codePointAfter == -1) {
                            return false;
                        }
                    } else {
                        // Char-unit mode just clamps the range to the text bounds, so oversized
                        // lengths delete up to the ends.
                        codePointBefore = Math.max(selectionStart - beforeLength, 0);
                        codePointAfter = Math.min(selectionEnd + afterLength, editable.length());
                    }

                    // Nothing is deleted unless at least one SpanMarker overlaps the range. When
                    // some do, the range grows to cover each one completely, so a range of 5..7
                    // with a marker spanning 3..9 becomes 3..9.
                    markers.SpanMarker[] spans = editable.getSpans(codePointBefore, codePointAfter, markers.SpanMarker.class);
                    if (spans != null && spans.length > 0) {
                        markers.SpanMarker[] spanArray = spans;
                        int spanCount = spans.length;

                        for(int i = 0; i < spanCount; ++i) {
                            markers.SpanMarker span = spanArray[i];
                            int start = editable.getSpanStart(span);
                            int end = editable.getSpanEnd(span);
                            codePointBefore = Math.min(start, codePointBefore);
                            codePointAfter = Math.max(end, codePointAfter);
                        }

                        // The widened bounds are clamped to the text once more before deleting.
                        int deleteStart = Math.max(codePointBefore, 0);
                        int deleteEnd = Math.min(codePointAfter, editable.length());
                        // Bracketing the delete with beginBatchEdit and endBatchEdit groups it as
                        // one batch on the input connection.
                        inputConnection.beginBatchEdit();
                        editable.delete(deleteStart, deleteEnd);
                        inputConnection.endBatchEdit();
                        return true;
                    }
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Uses the same lock, check and log-and-swallow pattern as openDebugMenu, applied to the mute
     * flag.
     */
    public static void setAppMuted(boolean muted) {
        ads.AdsClientRegistry registry = ads.AdsClientRegistry.getInstance();
        synchronized(registry.lock) {
            checks.Conditions.checkState("MobileAds.initialize() must be called prior to setting app muted state.", registry.client != null);

            try {
                registry.client.setAppMuted(muted);
            } catch (RemoteException e) {
                logging.AppLog.error("Unable to set app mute state.", e);
            }

        }
    }



    /**
     * getClass() forces a NullPointerException when info is null, before its name is read.
     * MediaCodec.createByCodecName throws IOException when the named codec cannot be created, and
     * that exception propagates to the caller; the trace section is named "createCodec:" plus the
     * codec name.
     */
    public static MediaCodec createCodec(codecs.CodecConfiguration codecInfo) throws IOException {
        codecInfo.info.getClass();
        String codecName = codecInfo.info.name;
        util.TraceSections.begin("createCodec:" + codecName);
        MediaCodec mediaCodec = MediaCodec.createByCodecName(codecName);
        util.TraceSections.end();
        return mediaCodec;
    }


}
