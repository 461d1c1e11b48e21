// Stand-in for Cloud Storage for Firebase (not served here): the "bucket" is a local folder of the
// app (files/firebase-storage), so backup/<uid>/<name> is a folder per user. Uploads and downloads
// copy the file for real, with progress, complete and failure listeners. Only the members the app
// calls.
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.app.Application;

import java.io.File;

public class FirebaseStorage {

    private static FirebaseStorage instance;

    private final Application app;
    final File bucket;

    private FirebaseStorage(Application app) {
        this.app = app;
        this.bucket = new File(app.getFilesDir(), "firebase-storage");
    }

    public static synchronized FirebaseStorage getInstance() {
        Application app = ActivityThread.currentApplication();
        if (instance == null || instance.app != app) {
            instance = new FirebaseStorage(app);
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
