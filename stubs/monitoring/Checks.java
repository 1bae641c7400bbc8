// Stand-in for the app events SDK's monitoring feature class.
package monitoring;

public final class Checks {
}
