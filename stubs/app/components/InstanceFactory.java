// Stand-in for the components library's factory: creates an instance from the container.
package app.components;

public interface InstanceFactory {
    Object create(ComponentContainer container);
}
