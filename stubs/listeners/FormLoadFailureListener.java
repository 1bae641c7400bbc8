// Stand-in for the consent SDK's form load failure listener.
package listeners;

public interface FormLoadFailureListener {
    void onFormLoadFailure(FormError error);
}
