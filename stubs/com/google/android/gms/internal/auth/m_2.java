// Stand-in for an obfuscated Play services helper: a throwable's stack trace as text; the document store's persistence (p: its reference delegate).
package com.google.android.gms.internal.auth;

import android.util.Log;

import app.local.ReferenceDelegate;

public final class m_2 {
	private final ReferenceDelegate referenceDelegate = new ReferenceDelegate();

	public ReferenceDelegate p() {
		return referenceDelegate;
	}

	public static String J(final Throwable thrown) {
		return Log.getStackTraceString(thrown);
	}
}
