// Stands in for the emoji library's emoji span: marks text deleted only as a whole.
package markers;

public class SpanMarker {
}
