// Stand-in for the connectivity plug-in's listener: its event sink and the connectivity manager it reads.
package app.network;

import app.audio.StatusSink;

public final class ConnectivityListener {
    public final StatusSink sink;
    public final Connectivity connectivity;

    public ConnectivityListener(StatusSink sink, Object manager) {
        this.sink = sink;
        this.connectivity = new Connectivity(manager);
    }

    public static final class Connectivity {
        public final Object manager;

        Connectivity(Object manager) {
            this.manager = manager;
        }
    }
}
