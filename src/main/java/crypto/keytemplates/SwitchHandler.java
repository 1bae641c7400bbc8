/*
 * Implements several unrelated callback interfaces in one class, with the int kind given to the
 * constructor choosing what apply, onCompleted, createExtractorConstructor and parseKey do, while
 * acquire, accept, handle, release and then ignore kind. parseKey turns a serialized Tink key
 * proto into a key object: kind 0 for ChaCha20Poly1305, kind 1 for XChaCha20Poly1305 and any other
 * kind for AES-SIV. onCompleted reacts to a boolean feature check result by switching on SDK
 * components, most of them guarded by CrashShield. apply maps values to one of their fields, and
 * kind 7 builds a second handler of kind 9 to map each track group. kind is final, so an instance
 * never changes its behaviour after construction.
 */
package crypto.keytemplates;

import rpc.StatusException;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import store.StoreErrorCode;
import store.StoreException;

import drm.DrmUnsupportedException;
import drm.FrameworkDrm;

import media.PlaybackSource;
import media.TrackEntry;
import media.TrackList;

import sdk.LoggingBehavior;

import android.media.UnsupportedSchemeException;

import com.google.crypto.tink.proto.AesSivKey;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.proto.XChaCha20Poly1305Key;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.UUID;

import features.ThreadUtil;

import org.json.JSONException;

import track.TrackGroupInfo;

public final class SwitchHandler implements serialization.KeyParseFunction, drm.DrmProvider, drm.DrmListener, com.google.common.base.Function, util.ValueConsumer, tasks.TaskAction, features.FeatureCallback, tasks.TaskContinuation {
    // selects which of the callback behaviours below this instance performs
    public final int kind;

    public SwitchHandler(int kind) {
      this.kind = kind;
    }

    /**
     * Any Exception from the FrameworkDrm constructor, including UnsupportedSchemeException for a
     * scheme the device lacks, is wrapped in DrmUnsupportedException, caught right away, logged as
     * a warning naming the uuid, and answered with a DummyDrm, so callers get a usable handle
     * instead of an exception.
     */
    @Override
    public final drm.MediaDrmHandle acquire(UUID uuid) {
      try {
        return new FrameworkDrm(uuid);
      } catch (UnsupportedSchemeException e1) {
        try {
          throw new DrmUnsupportedException(e1);
        } catch (DrmUnsupportedException unused2) {
          mediautil.Logger2.warn("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid + ".");
          return new drmstub.DummyDrm();
        }
      } catch (Exception e) {
        try {
          throw new DrmUnsupportedException(e);
        } catch (DrmUnsupportedException unused3) {
          mediautil.Logger2.warn("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid + ".");
          return new drmstub.DummyDrm();
        }
      }
    }

    /**
     * Only dereferences the entry's value; a null value makes getClass throw NullPointerException,
     * which is the method's only effect.
     */
    @Override
    public final void accept(Object obj) {
      ((TrackEntry) obj).value.getClass();
    }

    /**
     * Picks the result by kind: 6 gives the element's simple class name, 7 a list of track group
     * infos, 9 a TrackGroupInfo's info, 13 a Uri2's first, and every other kind a Uri2's second.
     */
    @Override
    public final Object apply(Object obj) {
      switch (this.kind) {
        case 6:
          ui.Element element = (ui.Element) obj;
          element.getClass();
          return element.getClass().getSimpleName();
        case 7:
          TrackList trackList = ((PlaybackSource) obj).getTracks();
          SwitchHandler handler = new SwitchHandler(9);
          // Lists.transform is a lazy view that calls the kind-9 handler per group;
          // ImmutableList.copyOf evaluates it once for every group and keeps the results, and
          // throws if any info is null.
          return ImmutableList.copyOf(Lists.transform(trackList.groups, handler));
        case 8:
        case 10:
        case 11:
        case 12:
        case 14:
        case 15:
        case 16:
        case 17:
        case 18:
        case 19:
        case 20:
        case 21:
        case 22:
        case 23:
        case 24:
        case 25:
        case 26:
        case 27:
        case 28:
        default:
         // Every kind outside 6, 7, 9 and 13 lands here and casts to links.Uri2, so passing any
         // other type throws ClassCastException.
         return ((links.Uri2) obj).second;
      case 9:
         return ((TrackGroupInfo) obj).info;
      case 13:
         return ((links.Uri2) obj).first;
      }
    }

    /**
     * z is the result of a feature check, and every kind does nothing when it is false. Where a
     * CrashShield guard is used, the work is skipped if CrashShield already marks that class as
     * crashing, and any Throwable is handed to CrashShield.handle instead of escaping.
     */
    @Override
    public final void onCompleted(boolean z) {
      switch (this.kind) {
        case 16:
          // The three follow-up checks run only when SDK settings are enabled; FeatureCheckHandler
          // kinds 3, 4 and 5 receive the answers for crash, error and ANR reporting.
          if (z && sdk.SdkSettings.isEnabled()) {
            features.FeatureManager.checkFeature(new checks.FeatureCheckHandler(3), features.Feature.CrashReport);
            features.FeatureManager.checkFeature(new checks.FeatureCheckHandler(4), features.Feature.ErrorReport);
            features.FeatureManager.checkFeature(new checks.FeatureCheckHandler(5), features.Feature.AnrReport);
            return;
          }
          return;
        case 17:
          if (z && !crashshield.CrashShield.isCrashing(monitoring.Checks.class)) {
            try {
              // The listener is added before the refresh so the refresh already includes it.
              features.ListenerRegistry.listeners.add(new monitoring.CheckListener());
              features.ListenerRegistry.refresh();
              return;
            } catch (Throwable th) {
              crashshield.CrashShield.handle(monitoring.Checks.class, th);
              return;
            }
          }
          return;
        // Kinds 18, 19 and 20 each only set their own SdkCore flag and never clear it on a false
        // result.
        case 18:
          if (z) {
            sdk.SdkCore.primaryFlag = true;
            return;
          }
          return;
        case 19:
          if (z) {
            sdk.SdkCore.secondaryFlag = true;
            return;
          }
          return;
        case 20:
          if (z) {
            sdk.SdkCore.tertiaryFlag = true;
            return;
          }
          return;
        case 23:
          if (z && !crashshield.CrashShield.isCrashing(eventsync.EventSync.class)) {
            try {
              try {
                // The inner catch swallows any Exception from getting the executor or submitting
                // the job, so only Errors reach the outer CrashShield handler.
                sdk.SdkCore.getExecutor().execute(new jobs.SdkJob(5));
                return;
              } catch (Exception unused) {
                return;
              }
            } catch (Throwable th1) {
              crashshield.CrashShield.handle(eventsync.EventSync.class, th1);
              return;
            }
          }
          return;
        case 24:
          if (z) {
            restrictions.RestrictionManager restrictionManager = restrictions.RestrictionManager.INSTANCE;
            if (!crashshield.CrashShield.isCrashing(restrictions.RestrictionManager.class)) {
              try {
                // Refreshing first means the two collections checked next hold current data.
                // enabled ends true if either restrictedEvents or restrictedParams is non-null and
                // non-empty, else false; for example no events but one param entry gives true.
                restrictionManager.refresh();
                HashSet hashSet = restrictions.RestrictionManager.restrictedEvents;
                if (hashSet != null && !hashSet.isEmpty()) {
                  restrictions.RestrictionManager.enabled = true;
                  return;
                }
                HashMap hashMap = restrictions.RestrictionManager.restrictedParams;
                if (hashMap != null && !hashMap.isEmpty()) {
                  restrictions.RestrictionManager.enabled = true;
                  return;
                } else {
                  restrictions.RestrictionManager.enabled = false;
                  return;
                }
              } catch (Throwable th2) {
                crashshield.CrashShield.handle(restrictions.RestrictionManager.class, th2);
                return;
              }
            }
            return;
          }
          return;
        case 25:
          if (z) {
            LoggingBehavior behavior = LoggingBehavior.APP_EVENTS;
            try {
              // never true; it only lets the JSONException handler below compile
              if (false) {
                throw (JSONException) null;
              }
              cloudbridge.SettingsCallback settingsCallback = new cloudbridge.SettingsCallback(0);
              // Builds a GET request whose path is the cloudbridge settings path with the
              // application id appended and SettingsCallback kind 0 as callback, logs it under
              // APP_EVENTS, then sends it asynchronously.
              sdk.ApiRequest request = new sdk.ApiRequest(null, "/cloudbridge_settings" + sdk.SdkCore.getApplicationId(), null, sdk.HttpMethod.GET, settingsCallback);
              logging.LoggerCompanion.log(behavior, "Y2.d", " \n\nCreating Graph Request: \n=============\n%s\n\n ", request);
              request.executeAsync();
              return;
            } catch (JSONException e5) {
              logging.LoggerCompanion.log(behavior, "Y2.d", " \n\nGraph Request Exception: \n=============\n%s\n\n ", com.google.android.gms.internal.auth.m_2.J(e5));
              return;
            }
          }
          return;
        case 26:
          if (z) {
            suggestions.SuggestionManager suggestionManager = suggestions.SuggestionManager.INSTANCE;
            if (!crashshield.CrashShield.isCrashing(suggestions.SuggestionManager.class)) {
              try {
                // enabled is set before initialize, so it stays true even if initialize throws.
                suggestions.SuggestionManager.enabled = true;
                suggestionManager.initialize();
                return;
              } catch (Throwable th3) {
                crashshield.CrashShield.handle(suggestions.SuggestionManager.class, th3);
                return;
              }
            }
            return;
          }
          return;
        case 27:
          if (z) {
            if (!crashshield.CrashShield.isCrashing(integrity.IntegrityManager.class)) {
              try {
                // Only throwables raised by the runInBackground call itself reach CrashShield
                // here.
                ThreadUtil.runInBackground(new jobs.SdkJob(11));
                return;
              } catch (Throwable th4) {
                crashshield.CrashShield.handle(integrity.IntegrityManager.class, th4);
                return;
              }
            }
            return;
          }
          return;
        case 28:
          if (z) {
            blocklist.BlocklistManager blocklistManager = blocklist.BlocklistManager.INSTANCE;
            if (!crashshield.CrashShield.isCrashing(blocklist.BlocklistManager.class)) {
              try {
                // As with suggestions, enabled is set before initialize and stays true if
                // initialize throws.
                blocklist.BlocklistManager.enabled = true;
                blocklistManager.initialize();
                return;
              } catch (Throwable th5) {
                crashshield.CrashShield.handle(blocklist.BlocklistManager.class, th5);
                return;
              }
            }
            return;
          }
          return;
        // Covers every kind not listed above, including 0 to 15, 21 and 22; the enabled flag is
        // set before start, so it stays set even if start throws.
        default:
          if (!z) {
            return;
          }
          if (crashshield.CrashShield.isCrashing(ondevice.OnDeviceProcessor.class)) {
            return;
          }
          try {
            ondevice.OnDeviceProcessor.enabled.set(true);
            ondevice.OnDeviceProcessor.start();
            return;
          } catch (Throwable th6) {
            crashshield.CrashShield.handle(ondevice.OnDeviceProcessor.class, th6);
            return;
          }
      }
    }

    /**
     * Loads an extractor class by name through reflection and returns its constructor; a missing
     * class or method surfaces as the declared checked exceptions, and asSubclass throws
     * ClassCastException if the class is not a MediaExtractor. Kind 10 returns the FLAC
     * extractor's int-taking constructor only when FlacLibrary.isAvailable() returns true and null
     * otherwise; every other kind returns the MIDI extractor's no-argument constructor.
     */
    public final Constructor createExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
      switch (this.kind) {
        case 10:
          // Boolean.TRUE.equals treats a null or non-Boolean result as false instead of throwing.
          if (Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
            return Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(extractor.MediaExtractor.class).getConstructor(Integer.TYPE);
          }
          return null;
        default:
          return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(extractor.MediaExtractor.class).getConstructor(new Class[0]);
      }
    }

    /**
     * Anything that is not an rpc.Disposable throws ClassCastException.
     */
    @Override
    public final void handle(Object obj) {
      ((rpc.Disposable) obj).dispose();
    }

    /**
     * Each branch runs in the same order: check the type URL, parse the proto bytes, require
     * version 0, map the output prefix type to a variant, then build the key from a copy of the
     * key bytes and the id requirement. A wrong type URL throws the unchecked
     * IllegalArgumentException, while bad proto bytes, another version or an unknown prefix throw
     * GeneralSecurityException.
     */
    @Override
    public final keys.CryptoKey parseKey(serialization.SerializedKey serializedKey) throws GeneralSecurityException {
      switch (this.kind) {
        case 0:
          if (!((String) serializedKey.typeUrl).equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
          }
          try {
            com.google.crypto.tink.proto.ChaCha20Poly1305Key keyProto = com.google.crypto.tink.proto.ChaCha20Poly1305Key.parseFrom((com.google.crypto.tink.shaded.protobuf.ByteString) serializedKey.value, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry());
            if (keyProto.getVersion() != 0) {
              throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            OutputPrefixType prefixKind = (OutputPrefixType) serializedKey.outputPrefixType;
            // The switch is on the enum's ordinal, not its proto number, so reordering
            // OutputPrefixType constants changes this mapping. Ordinal 1 gives TINK, 2 and 4 give
            // CRUNCHY, 3 keeps NO_PREFIX, and 0 or anything above 4 throws.
            int ordinal = prefixKind.ordinal();
            AeadVariant variant = AeadVariant.CHACHA_NO_PREFIX;
            if (ordinal != 1) {
              if (ordinal != 2) {
                if (ordinal != 3) {
                  if (ordinal == 4) {
                    variant = AeadVariant.CHACHA_CRUNCHY;
                  } else {
                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixKind.getNumber());
                  }
                }
              } else {
                variant = AeadVariant.CHACHA_CRUNCHY;
              }
            } else {
              variant = AeadVariant.CHACHA_TINK;
            }
            // The key bytes are copied out of the proto into a new ByteSequence, and idRequirement
            // is passed through as an Integer.
            return ChaChaKey.create(variant, new holder.ValueHolder(bytes.ByteSequence.copyFrom(keyProto.getKeyValue().toByteArray()), 5), (Integer) serializedKey.idRequirement);
          } catch (com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException unused) {
            throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
          }
        case 1:
          if (!((String) serializedKey.typeUrl).equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
            throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
          }
          try {
            XChaCha20Poly1305Key xKeyProto = XChaCha20Poly1305Key.parseFrom((com.google.crypto.tink.shaded.protobuf.ByteString) serializedKey.value, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry());
            if (xKeyProto.getVersion() != 0) {
              throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            OutputPrefixType prefixKind2 = (OutputPrefixType) serializedKey.outputPrefixType;
            // Same ordinal mapping as the ChaCha20Poly1305 branch, giving the XChaCha variants
            // instead.
            int ordinal2 = prefixKind2.ordinal();
            AeadVariant variant2 = AeadVariant.XCHACHA_NO_PREFIX;
            if (ordinal2 != 1) {
              if (ordinal2 != 2) {
                if (ordinal2 != 3) {
                  if (ordinal2 == 4) {
                    variant2 = AeadVariant.XCHACHA_CRUNCHY;
                  } else {
                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixKind2.getNumber());
                  }
                }
              } else {
                variant2 = AeadVariant.XCHACHA_CRUNCHY;
              }
            } else {
              variant2 = AeadVariant.XCHACHA_TINK;
            }
            return XChaChaKey.create(variant2, new holder.ValueHolder(bytes.ByteSequence.copyFrom(xKeyProto.getKeyValue().toByteArray()), 5), (Integer) serializedKey.idRequirement);
          } catch (com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException unused2) {
            throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
          }
        default:
          if (!((String) serializedKey.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesSivKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesSivParameters.parseParameters");
          }
          try {
            AesSivKey sivKeyProto = AesSivKey.parseFrom((com.google.crypto.tink.shaded.protobuf.ByteString) serializedKey.value, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry());
            if (sivKeyProto.getVersion() != 0) {
              throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            // Only 32, 48 or 64 byte key values pass; a 16-byte value throws
            // InvalidAlgorithmParameterException, a GeneralSecurityException subtype, with 16 in
            // the message.
            int size = sivKeyProto.getKeyValue().size();
            if (size != 32 && size != 48 && size != 64) {
              throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported", Integer.valueOf(size)));
            }
            OutputPrefixType prefixKind3 = (OutputPrefixType) serializedKey.outputPrefixType;
            // Unlike the ChaCha branches, the variant comes from a shared map keyed by prefix
            // type; a missing key throws here, and a key mapped to null throws Variant is not set
            // below.
            Map map = aessiv.AesSivSerialization.variantsByPrefix;
            if (!map.containsKey(prefixKind3)) {
              throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixKind3.getNumber());
            }
            aessiv.AesSivVariant sivVariant = (aessiv.AesSivVariant) map.get(prefixKind3);
            if (sivVariant != null) {
              // The parameters take the key size checked above and the looked-up variant.
              aessiv.AesSivParams params = new aessiv.AesSivParams(size, sivVariant);
              android.support.v4.media.session.s_2 builder = new android.support.v4.media.session.s_2(18);
              builder.P = null;
              builder.Q = null;
              builder.O = params;
              builder.P = new holder.ValueHolder(bytes.ByteSequence.copyFrom(sivKeyProto.getKeyValue().toByteArray()), 5);
              builder.Q = (Integer) serializedKey.idRequirement;
              return builder.D();
            }
            throw new GeneralSecurityException("Variant is not set");
          } catch (com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException unused3) {
            throw new GeneralSecurityException("Parsing AesSivKey failed");
          }
      }
    }

    /**
     * Nothing to release; an instance holds nothing beyond kind.
     */
    @Override
    public final void release() {
    }

    /**
     * Passes a successful task's result through and turns a failure into a StoreException:
     * status-carrying rpc exceptions are first converted through StatusUtil.exceptionFromStatus,
     * an existing StoreException is rethrown unchanged, and anything else is wrapped with code
     * UNKNOWN and the original as cause.
     */
    @Override
    public final Object then(tasks.Task task) {
      try {
        if (task.isSuccessful()) {
          return (Void) task.getResult();
        }
        Exception e1 = task.getException();
        if (e1 instanceof StatusException) {
          e1 = remote.StatusUtil.exceptionFromStatus(((StatusException) e1).status);
        } else if (e1 instanceof rpc.StatusRuntimeException) {
          e1 = remote.StatusUtil.exceptionFromStatus(((rpc.StatusRuntimeException) e1).status);
        }
        if (e1 instanceof StoreException) {
          throw e1;
        }
        throw new StoreException(e1.getMessage(), StoreErrorCode.UNKNOWN, e1);
      } catch (Throwable thrown) {
        // This catch also receives the StoreException thrown above, and sneakyThrow rethrows it
        // unchanged, so checked exceptions leave then without being declared.
        throw sneakyThrow(thrown);
      }
    }

    // rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is inferred as an unchecked type at the call site, so the compiler accepts the throw;
      // the cast is erased at runtime and the original throwable propagates as it is.
      throw (T) thrown;
    }
}
