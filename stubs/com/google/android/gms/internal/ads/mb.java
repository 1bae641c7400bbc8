// Stands in for the ads SDK's query-info loader: no ads service is reached, so a load fails at once.
package com.google.android.gms.internal.ads;

import android.content.Context;

import loading.AdLoadCallback;

public final class mb {
    public mb(final Context context, final int format, final Object request) {
    }

    public void l(final AdLoadCallback callback) {
        callback.onFailure("Ads service is not available");
    }
}
