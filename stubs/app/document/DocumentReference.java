// Stands in for the document store's document reference: its key and store.
package app.document;

import com.google.firebase.firestore.FirebaseFirestore;

public final class DocumentReference {
    public final String key;
    public final FirebaseFirestore firestore;

    public DocumentReference(final String key, final FirebaseFirestore firestore) {
        this.key = key;
        this.firestore = firestore;
    }
}
