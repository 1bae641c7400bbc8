// Stand-in for the messaging plug-in's application context holder.
package appcontext;

import android.content.Context;

public final class ContextHolder {
    public static Context context;
}
