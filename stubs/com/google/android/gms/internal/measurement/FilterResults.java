// Stand-in for the measurement SDK's stored filter results message, which a restored filter state refers to.
package com.google.android.gms.internal.measurement;

public final class FilterResults {
}
