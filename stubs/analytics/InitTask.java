// Stands in for the ads SDK's background start of a query-info load.
package analytics;

import adclient.AdRequest;
import android.content.Context;
import com.google.android.gms.internal.ads.mb;
import loading.AdLoadCallback;

public final class InitTask implements Runnable {
    private final Context context;
    private final AdRequest request;
    private final AdLoadCallback callback;

    public InitTask(final Context context, final AdRequest request, final AdLoadCallback callback, final int kind) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new mb(context, 0, request.payload).l(callback);
    }
}
