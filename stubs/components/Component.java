// Stands in for the media library's sample stream component.
package components;

public interface Component {
}
