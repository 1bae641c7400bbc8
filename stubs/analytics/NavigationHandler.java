// Stands in for Flutter's navigation channel handler: answers every call with success and no value.
package analytics;

import messaging.MethodCall;
import messaging.MethodCallHandler;
import messaging.MethodResult;

public final class NavigationHandler implements MethodCallHandler {
    public NavigationHandler(final int kind) {
    }

    @Override
    public void onMethodCall(final MethodCall call, final MethodResult result) {
        result.success(null);
    }
}
