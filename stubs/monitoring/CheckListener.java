// Stand-in for the app events SDK's monitoring settings listener.
package monitoring;

public final class CheckListener {
}
