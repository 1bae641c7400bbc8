// Stand-in for a UI element type, named by its class.
package ui;

public class Element {
}
