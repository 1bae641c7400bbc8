// Stand-in for the media compat library's obfuscated many-role class s_2 (media session, scheduled-task holder).
package android.support.v4.media.session;

public class s_2 {
    public Object O;
    public Object P;
    public Object Q;
    public PlaybackStateCompat playbackState;

    public s_2(int kind) {
    }

    public void h0(PlaybackStateCompat state) {
        this.playbackState = state;
    }
}
