// Stands in for the install referrer library's client: answers with the details it was given and notes when it is closed.
package com.android.installreferrer.api;

import android.os.RemoteException;

public final class InstallReferrerClient {
    private final ReferrerDetails details;
    public boolean ended;

    public InstallReferrerClient(final ReferrerDetails details) {
        this.details = details;
    }

    public ReferrerDetails getInstallReferrer() throws RemoteException {
        return details;
    }

    public void endConnection() {
        ended = true;
    }
}
