// Stand-in for Firebase Realtime Database (not served here): an in-memory tree of values by path,
// held for the app's process, with listeners that hear each value when added and on every write.
// Nothing is preset: a path that was never written reads null. Only the members the app calls.
package com.google.firebase.database;

import android.app.ActivityThread;
import android.app.Application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final Application app;
    private final Map<String, Object> values = new HashMap<>();
    private final Map<String, List<ValueEventListener>> listeners = new HashMap<>();

    private FirebaseDatabase(Application app) {
        this.app = app;
    }

    public static synchronized FirebaseDatabase getInstance() {
        Application app = ActivityThread.currentApplication();
        if (instance == null || instance.app != app) {
            instance = new FirebaseDatabase(app);
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    void write(String path, Object value) {
        List<ValueEventListener> heard;
        synchronized (this) {
            values.put(path, value);
            heard = new ArrayList<>(listenersAt(path));
        }
        for (ValueEventListener listener : heard) {
            listener.onDataChange(new DataSnapshot(value));
        }
    }

    void listen(String path, ValueEventListener listener) {
        Object value;
        synchronized (this) {
            listenersAt(path).add(listener);
            value = values.get(path);
        }
        listener.onDataChange(new DataSnapshot(value));
    }

    synchronized void stopListening(String path, ValueEventListener listener) {
        listenersAt(path).remove(listener);
    }

    private List<ValueEventListener> listenersAt(String path) {
        List<ValueEventListener> list = listeners.get(path);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(path, list);
        }
        return list;
    }
}
