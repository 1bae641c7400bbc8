// Stands in for the document store instance: its client holder, data parser and reference check.
package com.google.firebase.firestore;

import app.client.ParsedData;
import app.core.WriteQueue;
import app.document.DocumentReference;
import app.parser.UserDataParser;

public final class FirebaseFirestore {
    public final ParsedData k = new ParsedData(new WriteQueue());
    public final UserDataParser h = new UserDataParser();

    public void k(final DocumentReference reference) {
        if (reference.firestore != this) {
            throw new IllegalArgumentException("Provided document reference is from a different Cloud Firestore instance.");
        }
    }
}
