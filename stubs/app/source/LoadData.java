// Stands in for the media library's data of one load (the media it loads).
package app.source;

public class LoadData {
}
