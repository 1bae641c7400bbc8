// Stand-in for the work library's worker result.
package work;

public class WorkResult {
}
