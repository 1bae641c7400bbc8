// Stands in for the document store instance: its client holder, user data reader and reference check.
package com.google.firebase.firestore;

import app.client.ParsedData;
import app.core.WriteQueue;
import app.document.DocumentReference;
import app.parser.UserDataParser;

public final class FirebaseFirestore {
    public final ParsedData client = new ParsedData(new WriteQueue());
    public final UserDataParser userDataReader = new UserDataParser();

    public void validateReference(final DocumentReference reference) {
        if (reference.firestore != this) {
            throw new IllegalArgumentException("Provided document reference is from a different Cloud Firestore instance.");
        }
    }
}
