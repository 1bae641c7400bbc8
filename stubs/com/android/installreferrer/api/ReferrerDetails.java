// Stands in for the install referrer library's details: the bundle the store returned.
package com.android.installreferrer.api;

import android.os.Bundle;

public final class ReferrerDetails {
    public final Bundle originalBundle;

    public ReferrerDetails(final Bundle bundle) {
        this.originalBundle = bundle;
    }
}
