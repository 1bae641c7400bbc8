// Stand-in for the media library's media period id.
package app.sources;

public class PlayerPeriodId {
}
