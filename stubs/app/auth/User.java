// Stand-in for the document store's user.
package app.auth;

public final class User {
    public final String uid;

    public User(String uid) {
        this.uid = uid;
    }
}
