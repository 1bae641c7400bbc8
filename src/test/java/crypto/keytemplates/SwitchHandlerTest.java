/*
 * Tests SwitchHandler, whose integer kind picks what each method does. The tests cover ChaCha,
 * XChaCha and AES-SIV key parsing, DRM acquisition with a fallback, mapping in apply, and start-up
 * work in onCompleted. They also cover reflective extractor constructors, error conversion in
 * then, and the accept and handle callbacks. onCompleted is checked through static fields of other
 * classes, set step by step within one test, so the order of its steps matters.
 */
package crypto.keytemplates;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.crypto.tink.proto.AesSivKey;
import com.google.crypto.tink.proto.ChaCha20Poly1305Key;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.proto.XChaCha20Poly1305Key;
import com.google.crypto.tink.shaded.protobuf.ByteString;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import serialization.SerializedKey;
import store.StoreErrorCode;
import store.StoreException;

@RunWith(RobolectricTestRunner.class)
public class SwitchHandlerTest {
    /**
     * Common prefix of Tink type URLs; each case appends its key type name.
     */
    private static final String URL = "type.googleapis.com/google.crypto.tink.";

    /**
     * Wraps the bytes in a SerializedKey with id requirement 7 and parses with the given kind; the
     * ChaChaKey cast also holds for XChaChaKey results.
     */
    private static ChaChaKey parseChaCha(final int kind, final String type, final ByteString value, final OutputPrefixType prefix)
            throws GeneralSecurityException {
        return (ChaChaKey) new SwitchHandler(kind).parseKey(new SerializedKey(URL + type, value, prefix, 7));
    }

    @Test
    public void parsesChaChaAndXChaChaKeys() throws Exception {
        // A non-zero first byte lets the comparison show the key bytes are carried over, not just
        // their length.
        final byte[] raw = new byte[32];
        raw[0] = 9;
        final ChaChaKey key = parseChaCha(0, "ChaCha20Poly1305Key",
                ChaCha20Poly1305Key.newBuilder().setKeyValue(ByteString.copyFrom(raw)).build().toByteString(), OutputPrefixType.TINK);
        // Kind 0 with a TINK prefix gives CHACHA_TINK and keeps the serialized id 7 as id
        // requirement.
        assertEquals(AeadVariant.CHACHA_TINK, key.parameters.variant);
        assertArrayEquals(raw, ((bytes.ByteSequence) key.keyBytes.value).data);
        assertEquals(Integer.valueOf(7), key.idRequirement);

        final ByteString x = XChaCha20Poly1305Key.newBuilder().setKeyValue(ByteString.copyFrom(raw)).build().toByteString();
        // Kind 1 parses XChaCha keys: LEGACY and CRUNCHY both map to XCHACHA_CRUNCHY, RAW to
        // XCHACHA_NO_PREFIX.
        assertTrue(parseChaCha(1, "XChaCha20Poly1305Key", x, OutputPrefixType.TINK) instanceof XChaChaKey);
        assertEquals(AeadVariant.XCHACHA_CRUNCHY, parseChaCha(1, "XChaCha20Poly1305Key", x, OutputPrefixType.LEGACY).parameters.variant);
        assertEquals(AeadVariant.XCHACHA_CRUNCHY, parseChaCha(1, "XChaCha20Poly1305Key", x, OutputPrefixType.CRUNCHY).parameters.variant);
        assertEquals(AeadVariant.XCHACHA_NO_PREFIX, parseChaCha(1, "XChaCha20Poly1305Key", x, OutputPrefixType.RAW).parameters.variant);
    }

    @Test
    public void refusesBadChaChaKeys() {
        final ByteString v1 = ChaCha20Poly1305Key.newBuilder().setVersion(1).build().toByteString();
        final ByteString v0 = ChaCha20Poly1305Key.newBuilder().build().toByteString();
        // Kind 0 given the XChaCha type URL throws IllegalArgumentException, not
        // GeneralSecurityException.
        assertThrows(IllegalArgumentException.class, () -> parseChaCha(0, "XChaCha20Poly1305Key", v0, OutputPrefixType.TINK));
        // Bytes that fail to parse give a fixed message, a version-1 key is refused, and a
        // version-0 key with UNKNOWN_PREFIX fails naming the prefix's number.
        assertEquals("Parsing ChaCha20Poly1305Key failed", assertThrows(GeneralSecurityException.class,
                () -> parseChaCha(0, "ChaCha20Poly1305Key", ByteString.copyFrom(new byte[] {-1}), OutputPrefixType.TINK)).getMessage());
        assertEquals("Only version 0 keys are accepted", assertThrows(GeneralSecurityException.class,
                () -> parseChaCha(0, "ChaCha20Poly1305Key", v1, OutputPrefixType.TINK)).getMessage());
        assertEquals("Unable to parse OutputPrefixType: 0", assertThrows(GeneralSecurityException.class,
                () -> parseChaCha(0, "ChaCha20Poly1305Key", v0, OutputPrefixType.UNKNOWN_PREFIX)).getMessage());
    }

    /**
     * Builds a serialized AES-SIV key of the given number of zero bytes with no id requirement.
     */
    private static SerializedKey sivKey(final int size, final OutputPrefixType prefix) {
        return new SerializedKey(URL + "AesSivKey", AesSivKey.newBuilder().setKeyValue(ByteString.copyFrom(new byte[size])).build().toByteString(), prefix, null);
    }

    @Test
    public void parsesAesSivKeys() throws Exception {
        final SwitchHandler handler = new SwitchHandler(2);
        // A 48-byte LEGACY key gives keySize 48 and the CRUNCHY variant, and the null id
        // requirement passes through.
        final aessiv.AesSivKey key = (aessiv.AesSivKey) handler.parseKey(sivKey(48, OutputPrefixType.LEGACY));
        assertEquals(48, key.parameters.keySize);
        assertEquals(aessiv.AesSivVariant.CRUNCHY, key.parameters.variant);
        assertEquals(48, ((bytes.ByteSequence) key.keyBytes.value).data.length);
        assertNull(key.idRequirement);

        // Size 16 is refused, while a 32-byte key with UNKNOWN_PREFIX fails on the prefix.
        assertThrows(InvalidAlgorithmParameterException.class, () -> handler.parseKey(sivKey(16, OutputPrefixType.RAW)));
        assertThrows(GeneralSecurityException.class, () -> handler.parseKey(sivKey(32, OutputPrefixType.UNKNOWN_PREFIX)));
        // Mapping UNKNOWN_PREFIX to null in the static table turns the failure into "Variant is
        // not set"; finally removes the entry again.
        aessiv.AesSivSerialization.variantsByPrefix.put(OutputPrefixType.UNKNOWN_PREFIX, null);
        try {
            assertEquals("Variant is not set", assertThrows(GeneralSecurityException.class,
                    () -> handler.parseKey(sivKey(32, OutputPrefixType.UNKNOWN_PREFIX))).getMessage());
        } finally {
            aessiv.AesSivSerialization.variantsByPrefix.remove(OutputPrefixType.UNKNOWN_PREFIX);
        }
    }

    @Test
    public void acquireFallsBackToDummyDrm() {
        final SwitchHandler handler = new SwitchHandler(0);
        // A real scheme UUID yields FrameworkDrm, while null logs the failure under
        // FrameworkMediaDrm and falls back to DummyDrm.
        assertTrue(handler.acquire(UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed")) instanceof drm.FrameworkDrm);
        assertTrue(handler.acquire(null) instanceof drmstub.DummyDrm);
        assertEquals("Failed to instantiate a FrameworkMediaDrm for uuid: null.", ShadowLog.getLogsForTag("FrameworkMediaDrm").get(0).msg);
    }

    @Test
    public void applyMapsByKind() {
        // Kind 6 returns "Element", and kind 7 returns the groups' names as an unmodifiable list.
        // Kinds 13 and 8 return the first and second parts of a Uri2.
        assertEquals("Element", new SwitchHandler(6).apply(new ui.Element()));
        final media.TrackList tracks = new media.TrackList(Arrays.asList(new track.TrackGroupInfo("a"), new track.TrackGroupInfo("b")));
        @SuppressWarnings("unchecked")
        final List<Object> infos = (List<Object>) new SwitchHandler(7).apply((media.PlaybackSource) () -> tracks);
        assertEquals(Arrays.asList("a", "b"), infos);
        assertThrows(UnsupportedOperationException.class, () -> infos.add("c"));
        final links.Uri2 pair = new links.Uri2("first", "second");
        assertEquals("first", new SwitchHandler(13).apply(pair));
        assertEquals("second", new SwitchHandler(8).apply(pair));
    }

    @Test
    public void onCompletedStartsEachKindsWork() {
        // Passing false to each kind from 16 to 29 turns on none of the checked flags.
        for (int kind = 16; kind <= 29; kind++) {
            new SwitchHandler(kind).onCompleted(false);
        }
        assertFalse(sdk.SdkCore.primaryFlag || suggestions.SuggestionManager.enabled || ondevice.OnDeviceProcessor.enabled.get());

        // With SDK settings and AnrReport enabled, these kinds register feature-check kind 5, a
        // CheckListener and the SdkCore, suggestion, blocklist and on-device flags, while
        // restrictions stay off.
        sdk.SdkSettings.enabled = true;
        features.FeatureManager.enabledFeatures.add(features.Feature.AnrReport);
        for (final int kind : new int[] {16, 17, 18, 19, 20, 24, 26, 28, 29}) {
            new SwitchHandler(kind).onCompleted(true);
        }
        assertEquals(Arrays.asList(5), new ArrayList<>(checks.FeatureCheckHandler.enabledKinds));
        assertTrue(features.ListenerRegistry.listeners.peek() instanceof monitoring.CheckListener);
        assertTrue(sdk.SdkCore.primaryFlag && sdk.SdkCore.secondaryFlag && sdk.SdkCore.tertiaryFlag);
        assertTrue(suggestions.SuggestionManager.enabled && blocklist.BlocklistManager.enabled && ondevice.OnDeviceProcessor.enabled.get());
        assertFalse(restrictions.RestrictionManager.enabled);
        // Kind 24 enables restrictions once the restricted parameters map holds an entry.
        restrictions.RestrictionManager.restrictedParams = new HashMap<>();
        restrictions.RestrictionManager.restrictedParams.put("email", "1");
        new SwitchHandler(24).onCompleted(true);
        assertTrue(restrictions.RestrictionManager.enabled);

        // Kinds 23 and 27 hand SdkJobs of kinds 5 and 11 to SdkCore.executor, captured here
        // instead of run.
        final List<Runnable> queued = new ArrayList<>();
        sdk.SdkCore.executor = queued::add;
        new SwitchHandler(23).onCompleted(true);
        new SwitchHandler(27).onCompleted(true);
        assertEquals(5, ((jobs.SdkJob) queued.get(0)).kind);
        assertEquals(11, ((jobs.SdkJob) queued.get(1)).kind);
        // After the throwing executor, CrashShield marks IntegrityManager but not EventSync, and
        // kind 27 then queues nothing, keeping two entries.
        sdk.SdkCore.executor = command -> {
            throw new IllegalStateException();
        };
        new SwitchHandler(23).onCompleted(true);
        new SwitchHandler(27).onCompleted(true);
        assertFalse(crashshield.CrashShield.isCrashing(eventsync.EventSync.class));
        assertTrue(crashshield.CrashShield.isCrashing(integrity.IntegrityManager.class));
        sdk.SdkCore.executor = queued::add;
        new SwitchHandler(27).onCompleted(true);
        assertEquals(2, queued.size());

        // Kind 25 issues a GET to /cloudbridge_settings followed by the application id, seen in
        // the Y2.d log.
        sdk.SdkCore.applicationId = "42";
        new SwitchHandler(25).onCompleted(true);
        assertTrue(ShadowLog.getLogsForTag("Y2.d").get(0).msg.contains("graphPath: /cloudbridge_settings42, httpMethod: GET"));
    }

    @Test
    public void createsExtractorConstructorsByReflection() throws Exception {
        // Kind 10 returns null until FlacLibrary is available, then FlacExtractor(int); kind 11
        // returns MidiExtractor's no-argument constructor.
        assertNull(new SwitchHandler(10).createExtractorConstructor());
        com.google.android.exoplayer2.ext.flac.FlacLibrary.available = true;
        assertEquals(com.google.android.exoplayer2.ext.flac.FlacExtractor.class.getConstructor(int.class),
                new SwitchHandler(10).createExtractorConstructor());
        assertEquals(com.google.android.exoplayer2.decoder.midi.MidiExtractor.class.getConstructor(),
                new SwitchHandler(11).createExtractorConstructor());
    }

    @Test
    public void thenTurnsFailuresIntoStoreExceptions() {
        final SwitchHandler handler = new SwitchHandler(0);
        // No exception yields null and a StoreException is rethrown as is. A
        // StatusRuntimeException maps by code, 5 to NOT_FOUND with its description, and an
        // IOException becomes UNKNOWN with it as cause.
        assertNull(handler.then(new tasks.Task(null, null)));
        final StoreException given = new StoreException("gone", StoreErrorCode.ABORTED, null);
        assertSame(given, assertThrows(StoreException.class, () -> handler.then(new tasks.Task(null, given))));
        final StoreException converted = assertThrows(StoreException.class,
                () -> handler.then(new tasks.Task(null, new rpc.StatusRuntimeException(new rpc.Status(5, "missing")))));
        assertEquals(StoreErrorCode.NOT_FOUND, converted.code);
        assertEquals("missing", converted.getMessage());
        final IOException io = new IOException("disk");
        final StoreException wrapped = assertThrows(StoreException.class, () -> handler.then(new tasks.Task(null, io)));
        assertEquals(StoreErrorCode.UNKNOWN, wrapped.code);
        assertSame(io, wrapped.getCause());
    }

    @Test
    public void acceptChecksTheValueAndHandleDisposes() {
        final SwitchHandler handler = new SwitchHandler(0);
        // accept throws NullPointerException for a TrackEntry with a null value; handle disposes
        // the given Disposable.
        handler.accept(new media.TrackEntry("v"));
        assertThrows(NullPointerException.class, () -> handler.accept(new media.TrackEntry(null)));
        final boolean[] disposed = {false};
        handler.handle((rpc.Disposable) () -> disposed[0] = true);
        assertTrue(disposed[0]);
    }
}
