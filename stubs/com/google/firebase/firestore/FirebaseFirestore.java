/*
 * Stand-in for Cloud Firestore (a server that can't be had here): a small working replacement that
 * holds the documents in the process, one field map per document path. Beans are mapped to fields
 * and back with Gson. Task listeners run on the main thread, and snapshot listeners are called on
 * the main thread with the document's state at once and after every set and update of it.
 * Each application (a process, or a Robolectric test) starts with an empty store.
 *
 * The local cache: a document read or written in this process is held locally. A snapshot listener
 * added to such a document first hears it from the cache (isFromCache true), as Firestore does
 * when the server's copy holds nothing newer; later events and reads (get() and get(Source.SERVER))
 * are not from the cache.
 */
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private final Object application;
    private final Map<String, Map<String, Object>> documents = new HashMap<>();
    private final Set<String> heldLocally = new HashSet<>();
    private final List<SnapshotListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Whole numbers stay Long (not Double), so a field read back as text stays "1", not "1.0".
    private final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private FirebaseFirestore(Object application) {
        this.application = application;
    }

    public static synchronized FirebaseFirestore getInstance() {
        Object application = FirebaseApp.getInstance().getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new FirebaseFirestore(application);
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    synchronized Task<DocumentSnapshot> read(DocumentReference reference) {
        heldLocally.add(reference.path);
        return Tasks.forResult(snapshot(reference, false));
    }

    synchronized Task<Void> write(DocumentReference reference, Map<String, Object> fields, boolean merge) {
        Map<String, Object> document = documents.get(reference.path);
        if (merge) {
            if (document == null) {
                return Tasks.forException(new FirebaseFirestoreException(
                        "No document to update: " + reference.path));
            }
            document.putAll(fields);
        } else {
            documents.put(reference.path, fields);
        }
        heldLocally.add(reference.path);
        for (SnapshotListener listener : listeners) {
            if (listener.reference.path.equals(reference.path)) {
                listener.deliver(snapshot(reference, false));
            }
        }
        return Tasks.forResult(null);
    }

    synchronized ListenerRegistration listen(DocumentReference reference, EventListener<DocumentSnapshot> eventListener) {
        SnapshotListener listener = new SnapshotListener(reference, eventListener);
        listeners.add(listener);
        listener.deliver(snapshot(reference, heldLocally.contains(reference.path)));
        heldLocally.add(reference.path);
        return listener;
    }

    private DocumentSnapshot snapshot(DocumentReference reference, boolean fromCache) {
        Map<String, Object> document = documents.get(reference.path);
        return new DocumentSnapshot(this, reference, document == null ? null : new HashMap<>(document), fromCache);
    }

    /**
     * A map's entries as they are (copied); a bean's fields as Gson reads them, with nested beans
     * and collections as maps and lists.
     */
    Map<String, Object> toFields(Object data) {
        Map<String, Object> fields = new HashMap<>();
        if (data instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
                fields.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        } else {
            Map<String, Object> beanFields = gson.fromJson(gson.toJsonTree(data),
                    new TypeToken<Map<String, Object>>() {
                    }.getType());
            fields.putAll(beanFields);
        }
        return fields;
    }

    <T> T toObject(Map<String, Object> fields, Class<T> valueType) {
        return gson.fromJson(gson.toJsonTree(fields), valueType);
    }

    private class SnapshotListener implements ListenerRegistration {
        private final DocumentReference reference;
        private final EventListener<DocumentSnapshot> eventListener;
        private volatile boolean removed;

        SnapshotListener(DocumentReference reference, EventListener<DocumentSnapshot> eventListener) {
            this.reference = reference;
            this.eventListener = eventListener;
        }

        void deliver(DocumentSnapshot snapshot) {
            mainHandler.post(() -> {
                if (!removed) {
                    eventListener.onEvent(snapshot, null);
                }
            });
        }

        @Override
        public void remove() {
            synchronized (FirebaseFirestore.this) {
                removed = true;
                listeners.remove(this);
            }
        }
    }
}
