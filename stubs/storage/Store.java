// Stands in for the database plug-in's shared store.
package storage;

public final class Store {
}
