// Stands in for the older playback engine's player type.
package com.google.android.exoplayer2;

public interface Player {
}
