// Stands in for the media library's track state callback.
package callback;

public interface StateCallback {
    void setEnabled(StateHolder track, boolean enabled);

    boolean canReuse(StateHolder oldFormat);
}
