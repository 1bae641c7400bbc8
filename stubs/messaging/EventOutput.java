// Stands in for Flutter's event sink type.
package messaging;

public interface EventOutput {
}
