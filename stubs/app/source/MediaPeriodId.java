// Stands in for the media library's media period id.
package app.source;

public class MediaPeriodId {
}
