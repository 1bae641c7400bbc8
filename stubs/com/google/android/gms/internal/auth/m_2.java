// Stand-in for an obfuscated Play services helper: a throwable's stack trace as text.
package com.google.android.gms.internal.auth;

import android.util.Log;

public final class m_2 {
	public static String J(final Throwable thrown) {
		return Log.getStackTraceString(thrown);
	}
}
