// Stands in for Flutter's result of a method call.
package messaging;

public interface MethodResult {
    void success(Object result);

    void error(String code, String message, Object details);
}
