// Stands in for the app events SDK's factory handed to the referrer fetch.
package factories;

public interface Factory {
}
