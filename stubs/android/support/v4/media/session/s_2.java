// Stand-in for an obfuscated many-role class: the AES-SIV key builder, a media session and a scheduled-task holder.
package android.support.v4.media.session;

public final class s_2 {
	public Object O;
	public Object P;
	public Object Q;
	public PlaybackStateCompat playbackState;

	public s_2(final int kind) {
	}

	public aessiv.AesSivKey D() {
		return new aessiv.AesSivKey((aessiv.AesSivParams) O, (holder.ValueHolder) P, (Integer) Q);
	}

	public void h0(final PlaybackStateCompat state) {
		this.playbackState = state;
	}
}
