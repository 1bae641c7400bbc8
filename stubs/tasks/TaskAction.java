// Stand-in for the Play services task action on a value.
package tasks;

public interface TaskAction {
	void handle(Object obj);
}
