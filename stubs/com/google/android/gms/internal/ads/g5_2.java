// Stands in for the ads SDK's activity tracker listener.
package com.google.android.gms.internal.ads;

public interface g5_2 {
}
