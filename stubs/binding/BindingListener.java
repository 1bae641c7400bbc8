// Stands in for the Flutter plug-in binding listener type.
package binding;

public interface BindingListener {
}
