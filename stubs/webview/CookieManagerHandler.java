// Stands in for the web-view plug-in's handler of one cookie manager channel: calls the API with the message's arguments and replies with its result.
package webview;

import java.util.Collections;
import java.util.List;

public final class CookieManagerHandler implements io.flutter.plugin.common.BasicMessageChannel$MessageHandler {
    private final CookieManagerApi api;
    private final int kind;

    public CookieManagerHandler(final CookieManagerApi api, final int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public void onMessage(final Object message, final io.flutter.plugin.common.BasicMessageChannel$Reply reply) {
        List args = (List) message;
        Object result = null;
        // API exceptions escape unanswered; Pigeon handlers reply with them wrapped.
        switch (kind) {
            case 0 -> api.instance(((Number) args.get(0)).longValue());
            case 1 -> api.setCookie(args.get(0), (String) args.get(1), (String) args.get(2));
            case 2 -> result = api.removeAllCookies(args.get(0));
            default -> api.setAcceptThirdPartyCookies(args.get(0), args.get(1), (Boolean) args.get(2));
        }
        reply.reply(Collections.singletonList(result));
    }
}
