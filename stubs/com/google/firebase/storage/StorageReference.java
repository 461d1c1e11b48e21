// Stand-in for Cloud Storage for Firebase's StorageReference: a path in the local bucket folder.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String name) {
        return new StorageReference(storage, path.isEmpty() ? name : path + "/" + name);
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    File file() {
        return new File(storage.bucket, path);
    }

    public UploadTask putFile(Uri uri) {
        // Reads the Uri's path as a file path, unlike Firebase, which opens the Uri through the
        // content resolver.
        return new UploadTask(new File(uri.getPath()), file());
    }

    public FileDownloadTask getFile(File destination) {
        return new FileDownloadTask(file(), destination);
    }

    /** The files stored directly under this path. */
    public Task<ListResult> listAll() {
        // Firebase would also list subfolders as prefixes; this lists files only.
        List<StorageReference> items = new ArrayList<>();
        File[] files = file().listFiles();
        if (files != null) {
            for (File each : files) {
                if (each.isFile()) {
                    items.add(child(each.getName()));
                }
            }
        }
        return Tasks.forResult(new ListResult(items));
    }
}
