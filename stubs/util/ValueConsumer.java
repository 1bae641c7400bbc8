// Stand-in for a library's value consumer.
package util;

public interface ValueConsumer {
	void accept(Object obj);
}
