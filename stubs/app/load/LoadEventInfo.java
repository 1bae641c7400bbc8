// Stands in for the media library's information about one load.
package app.load;

public class LoadEventInfo {
}
