// Stands in for the data store library's serializer step: turns a stored message into its value.
package datastore;

public interface ResultListener {
    Object resolve(Message message);
}
