// Stands in for the data store library's stored message.
package datastore;

public class Message {
}
