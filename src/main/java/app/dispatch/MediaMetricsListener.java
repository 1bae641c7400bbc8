package app.dispatch;

import app.analytics.PlayerMetricsListener;

// The metrics listener of this copy of the media library: the same session totals as PlayerMetricsListener.
public class MediaMetricsListener extends PlayerMetricsListener {
}
