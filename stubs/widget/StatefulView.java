// Stand-in for the material library's view whose drawable state is refreshed by a posted runnable.
package widget;

import android.content.Context;
import android.view.View;

public class StatefulView extends View {
    public Runnable pendingRefresh;

    public StatefulView(final Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
