// Stand-in for Cloud Storage for Firebase's StorageTask: one file copy, run on the main thread
// after the caller has added its listeners (as the real task calls them there), reporting progress
// per chunk, then success or failure, then completion.
package com.google.firebase.storage;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public abstract class StorageTask<ResultT> extends Task<ResultT> {

    private final List<OnFailureListener> failureListeners = new CopyOnWriteArrayList<>();
    private final List<OnCompleteListener<ResultT>> completeListeners = new CopyOnWriteArrayList<>();
    private final List<OnProgressListener<? super ResultT>> progressListeners = new CopyOnWriteArrayList<>();
    private ResultT snapshot;
    private Exception exception;
    private boolean complete;

    StorageTask(File source, File destination) {
        // The whole copy runs on the main thread and blocks it, unlike Firebase, which transfers
        // on background threads and only calls listeners on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> run(source, destination));
    }

    abstract ResultT snapshot(long bytesTransferred, long totalByteCount);

    private void run(File source, File destination) {
        try {
            copy(source, destination);
        } catch (IOException e) {
            exception = e;
        }
        complete = true;
        if (exception != null) {
            for (OnFailureListener listener : failureListeners) {
                listener.onFailure(exception);
            }
        }
        for (OnCompleteListener<ResultT> listener : completeListeners) {
            listener.onComplete(this);
        }
    }

    private void copy(File source, File destination) throws IOException {
        long total = source.length();
        long done = 0;
        destination.getParentFile().mkdirs();
        // A missing or unreadable file fails with the IOException itself, whereas Firebase hands
        // failure listeners a StorageException.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(destination)) {
            // Progress in at most about twenty steps, so that a large file's reports fit the
            // listeners' buffers, as the real task reports in steps too.
            byte[] buffer = new byte[(int) Math.max(8192, total / 20)];
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
                done += read;
                snapshot = snapshot(done, total);
                for (OnProgressListener<? super ResultT> listener : progressListeners) {
                    listener.onProgress(snapshot);
                }
            }
        }
        snapshot = snapshot(done, total);
    }

    public StorageTask<ResultT> addOnProgressListener(OnProgressListener<? super ResultT> listener) {
        progressListeners.add(listener);
        return this;
    }

    public StorageTask<ResultT> removeOnProgressListener(OnProgressListener<? super ResultT> listener) {
        progressListeners.remove(listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        // A listener added after completion runs inside this call, whereas Tasks deliver it later
        // through the main-thread executor.
        if (complete) {
            listener.onComplete(this);
        } else {
            completeListeners.add(listener);
        }
        return this;
    }

    public StorageTask<ResultT> removeOnCompleteListener(OnCompleteListener<ResultT> listener) {
        completeListeners.remove(listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnFailureListener(OnFailureListener listener) {
        if (complete && exception != null) {
            listener.onFailure(exception);
        } else if (!complete) {
            failureListeners.add(listener);
        }
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnFailureListener(Activity activity, OnFailureListener listener) {
        // The Activity is ignored, so the listener is not removed when the activity stops, as
        // Firebase would do.
        return addOnFailureListener(listener);
    }

    @Override
    public StorageTask<ResultT> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return addOnFailureListener(listener);
    }

    public StorageTask<ResultT> removeOnFailureListener(OnFailureListener listener) {
        failureListeners.remove(listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        return addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                listener.onSuccess(task.getResult());
            }
        });
    }

    @Override
    public StorageTask<ResultT> addOnSuccessListener(Activity activity, OnSuccessListener<? super ResultT> listener) {
        return addOnSuccessListener(listener);
    }

    @Override
    public StorageTask<ResultT> addOnSuccessListener(Executor executor, OnSuccessListener<? super ResultT> listener) {
        return addOnSuccessListener(listener);
    }

    @Override
    public boolean isComplete() {
        return complete;
    }

    @Override
    public boolean isSuccessful() {
        return complete && exception == null;
    }

    @Override
    public boolean isCanceled() {
        return false;
    }

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    public ResultT getResult() {
        // Before completion this returns null or the latest progress snapshot rather than throwing
        // IllegalStateException as Tasks do.
        if (exception != null) {
            throw new RuntimeExecutionException(exception);
        }
        return snapshot;
    }

    @Override
    public <X extends Throwable> ResultT getResult(Class<X> exceptionType) throws X {
        if (exceptionType.isInstance(exception)) {
            throw exceptionType.cast(exception);
        }
        return getResult();
    }

    public abstract static class SnapshotBase {
        private final long bytesTransferred;
        private final long totalByteCount;

        SnapshotBase(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }
}
