// Stands in for the handler of Flutter's accessibility message channel.
package messaging;

import replies.Reply;

public interface MessageHandler {
    void onAccessibilityMessage(Object message, Reply reply);
}
