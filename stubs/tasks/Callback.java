// Stand-in for the Play services task's failure listener.
package tasks;

public interface Callback {
	void onFailure(Exception exception);
}
