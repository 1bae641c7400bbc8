// Stand-in for the app events SDK's integrity manager.
package integrity;

public final class IntegrityManager {
}
