// Stand-in for the video library's view orientation listener.
package video;

public interface ViewListener {
	void onOrientationChange(float[] matrix, float roll);
}
