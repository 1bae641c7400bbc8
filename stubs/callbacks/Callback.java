// Stands in for the login SDK's user info callback.
package callbacks;

public final class Callback {
}
