// Stand-in for the document store's stream states.
package app.stream;

public enum StreamState {
    Open,
    Healthy
}
