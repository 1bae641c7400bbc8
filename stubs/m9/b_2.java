// Stands in for Flutter's message handler of a basic message channel.
package m9;

public interface b_2 {
    void e(Object message, c9.q_2 reply);
}
