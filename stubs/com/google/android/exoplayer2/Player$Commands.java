// Stands in for the older playback engine's set of available player commands.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.util.FlagSet;

public final class Player$Commands {
    public final FlagSet flags = new FlagSet();
}
