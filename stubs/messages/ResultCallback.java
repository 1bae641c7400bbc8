// Stands in for the plug-in messaging result callback.
package messages;

public interface ResultCallback {
    void error(ChannelError error);
}
