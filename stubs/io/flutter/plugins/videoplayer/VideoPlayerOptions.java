// Stands in for the video player plug-in's options: whether to mix with others.
package io.flutter.plugins.videoplayer;

public final class VideoPlayerOptions {
    public boolean mixWithOthers;
}
