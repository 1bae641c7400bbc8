// Stands in for the media library's track state holder.
package callback;

public interface StateHolder {
}
