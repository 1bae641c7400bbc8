// Stand-in for an obfuscated many-role class: an ad load callback, a basic message channel (sending, or registering its handler), or a local documents view rebuilding overlays.
package com.google.android.gms.internal.ads;

import app.channel.Messenger;
import app.local.OverlayCache;
import app.model.MutationBatch;
import app.store.StoreHelper;

import java.util.Map;
import java.util.function.Consumer;

public final class lc {
    private final Object a;
    private final Object b;
    private final Object c;

    public lc(Object a, Object b, Object c, Object d, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public void A(Object message, Consumer<Object> reply) {
        ((Messenger) this.a).send((String) this.b, message, reply);
    }

    public void B(io.flutter.plugin.common.BasicMessageChannel$MessageHandler handler) {
        new io.flutter.plugin.common.BasicMessageChannel((messaging.Messenger) this.a, (String) this.b, (io.flutter.plugin.common.StandardMessageCodec) this.c).setMessageHandler(handler);
    }

    public void z(Map documents) {
        for (MutationBatch batch : ((StoreHelper) this.b).getAllBatches()) {
            for (String key : batch.getKeys()) {
                if (documents.containsKey(key)) {
                    ((OverlayCache) this.c).overlays.put(key, batch.batchId);
                }
            }
        }
    }
}
