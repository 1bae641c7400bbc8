// Stands in for the ads SDK's ad load callback.
package com.google.android.gms.internal.ads;

public class lc {
}
