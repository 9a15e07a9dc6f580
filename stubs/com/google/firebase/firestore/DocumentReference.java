/*
 * Stand-in for Firestore's document reference (server that can't be had): reads, writes and
 * listens to one document of the in-process store (FirebaseFirestore). Results are Tasks whose
 * listeners run on the main thread.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public Task<DocumentSnapshot> get() {
        return firestore.read(this);
    }

    /** The in-process store is the server: every source reads it. */
    public Task<DocumentSnapshot> get(Source source) {
        return firestore.read(this);
    }

    /**
     * Replaces the document with the fields of a bean, or with a copy of a map.
     */
    public Task<Void> set(Object data) {
        return firestore.write(this, firestore.toFields(data), false);
    }

    /**
     * Merges the given fields into the document, which must exist.
     */
    public Task<Void> update(Map<String, Object> fields) {
        return firestore.write(this, firestore.toFields(fields), true);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.listen(this, listener);
    }
}
