// Stand-in for an obfuscated many-role class; here the AES-SIV key builder: parameters, key bytes, id requirement.
package android.support.v4.media.session;

public final class s_2 {
	public Object O;
	public Object P;
	public Object Q;

	public s_2(final int kind) {
	}

	public aessiv.AesSivKey D() {
		return new aessiv.AesSivKey((aessiv.AesSivParams) O, (holder.ValueHolder) P, (Integer) Q);
	}
}
