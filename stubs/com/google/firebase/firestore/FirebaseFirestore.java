// Stand-in for Cloud Firestore (a server): a small working database in memory. Documents get in
// through document(id).set(data), called by tests and by a user's run.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    private final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(collections.computeIfAbsent(path, name -> new HashMap<>()));
    }

    public static class CollectionReference {
        private final Map<String, Map<String, Object>> documents;

        CollectionReference(Map<String, Map<String, Object>> documents) {
            this.documents = documents;
        }

        public DocumentReference document(String id) {
            return new DocumentReference(documents, id);
        }
    }

    public static class DocumentReference {
        private final Map<String, Map<String, Object>> documents;
        private final String id;

        DocumentReference(Map<String, Map<String, Object>> documents, String id) {
            this.documents = documents;
            this.id = id;
        }

        /**
         * Nothing is returned and the copy is stored at once, whereas Firestore's set returns a
         * Task that completes after the write.
         */
        public void set(Map<String, Object> data) {
            documents.put(id, new HashMap<>(data));
        }

        public Task<DocumentSnapshot> get() {
            Task<DocumentSnapshot> task = new Task<>();
            task.result = new DocumentSnapshot(documents.get(id));
            return task;
        }
    }

    public static class DocumentSnapshot {
        private final Map<String, Object> data;

        DocumentSnapshot(Map<String, Object> data) {
            this.data = data;
        }

        public boolean exists() {
            return data != null;
        }

        public String getString(String field) {
            // On a snapshot of a missing document this throws NullPointerException, whereas
            // Firestore returns null.
            return (String) data.get(field);
        }
    }
}
