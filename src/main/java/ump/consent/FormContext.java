package ump.consent;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The context a form's web view is built on, wrapping the application's.
 */
public final class FormContext extends ContextWrapper {
    /**
     * Calls pass through to base; nothing is overridden here.
     */
    public FormContext(final Context base) {
        super(base);
    }
}
