/*
 * Keeps one plugin messenger, fixed at construction, for an object that listens for binding
 * events.
 */
package app.plugin.bridge;

import binding.BindingListener;
import binding.PluginMessenger;

public final class ChannelHolder implements BindingListener {
    public final PluginMessenger messenger;

    public ChannelHolder(PluginMessenger messenger) {
        this.messenger = messenger;
    }
}
