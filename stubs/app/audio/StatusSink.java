// Stand-in for the plug-in messaging library's event sink.
package app.audio;

public interface StatusSink {
    void send(Object status);
}
