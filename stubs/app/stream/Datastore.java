// Stand-in for the document store's datastore: keeps the transactions committed to it.
package app.stream;

import java.util.ArrayList;

public final class Datastore {
    public final ArrayList<Object> committed = new ArrayList<>();
}
