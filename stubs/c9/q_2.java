// Stands in for Flutter's reply of a basic message channel.
package c9;

public interface q_2 {
    void j(Object reply);
}
