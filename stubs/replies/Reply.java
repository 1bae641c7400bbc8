// Stands in for Flutter's reply to a channel message, which also keeps the target of a plug-in handler.
package replies;

import java.util.ArrayList;
import java.util.List;

import messaging.MethodCall;
import messaging.MethodCallHandler;
import messaging.MethodResult;

public final class Reply implements MethodCallHandler {
    public final Object target;
    public final List<Object> sent = new ArrayList<>();

    public Reply(final Object target) {
        this.target = target;
    }

    public void send(final Object message) {
        sent.add(message);
    }

    @Override
    public void onMethodCall(final MethodCall call, final MethodResult result) {
        result.success(null);
    }
}
