// Stands in for the database plug-in's operation handler.
package ops;

public interface OperationHandler {
}
