/*
 * Stand-in for Firestore's document snapshot (server that can't be had): the fields one document
 * held when it was read, mapped back to a bean by toObject.
 */
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final FirebaseFirestore firestore;
    private final DocumentReference reference;
    private final Map<String, Object> fields;
    private final SnapshotMetadata metadata;

    DocumentSnapshot(FirebaseFirestore firestore, DocumentReference reference, Map<String, Object> fields, boolean fromCache) {
        this.firestore = firestore;
        this.reference = reference;
        this.fields = fields;
        this.metadata = new SnapshotMetadata(fromCache);
    }

    public boolean exists() {
        return fields != null;
    }

    /**
     * The field's value, or null when the field or the document is missing.
     */
    public Object get(String field) {
        return fields == null ? null : fields.get(field);
    }

    /**
     * The document as a bean of the given class, or null when the document is missing.
     */
    public <T> T toObject(Class<T> valueType) {
        return fields == null ? null : firestore.toObject(fields, valueType);
    }

    public DocumentReference getReference() {
        return reference;
    }

    public SnapshotMetadata getMetadata() {
        return metadata;
    }
}
