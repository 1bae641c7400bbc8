// Stands in for the install referrer library's client: answers with the details it was given and notes when it is closed.
package referrer;

import android.os.RemoteException;

import com.android.installreferrer.api.ReferrerDetails;

public final class ReferrerClient {
    private final ReferrerDetails details;
    public boolean ended;

    public ReferrerClient(final ReferrerDetails details) {
        this.details = details;
    }

    public ReferrerDetails getInstallReferrer() throws RemoteException {
        return details;
    }

    public void endConnection() {
        ended = true;
    }
}
