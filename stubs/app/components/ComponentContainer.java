// Stand-in for the components library's container.
package app.components;

public interface ComponentContainer {
}
