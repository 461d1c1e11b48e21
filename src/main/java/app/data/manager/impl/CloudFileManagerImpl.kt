/*
 * Wraps Firebase Storage tasks on a per-user "backup" folder as cold flows: one sends a local file
 * up, one lists the folder, and one copies a named remote file into a local file. Each flow
 * registers task listeners inside channelFlow, and the private handlers either push results with
 * trySend or close the channel with a mapped failure. awaitClose keeps a flow open until the
 * collector cancels or the channel closes; the upload and download flows then detach their
 * listeners from the task. With no signed-in user, no task starts and the flow completes without
 * emitting.
 */
package app.data.manager.impl

import android.net.Uri
import android.util.Log
import app.result.AsyncResult
import user.auth.repository.CloudFileManager
import app.domain.core.Result
import app.error.Failure
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FileDownloadTask
import com.google.firebase.storage.ListResult
import com.google.firebase.storage.OnProgressListener
import com.google.firebase.storage.UploadTask
import com.google.firebase.storage.ktx.storage
import java.io.File
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/**
 * Every storage path is backup/<uid>/<name>, with the uid read from authentication when the flow
 * is collected.
 */
class CloudFileManagerImpl(private val authentication: FirebaseAuth) : CloudFileManager {
  /**
   * Emits Progress percentages while the upload runs and Success(100) when the completion listener
   * fires. A failure closes the flow with the throwable from failUpload, which the collector
   * receives as an exception. The remote object takes the local file's name, so uploading
   * /x/app.db writes backup/<uid>/app.db.
   */
  override fun uploadFile(path: File) =
  channelFlow<AsyncResult> {
    val onComplete = OnCompleteListener<UploadTask.TaskSnapshot> { task ->
      onUploadSuccess(this, task)
    }
    val onProgress = OnProgressListener<UploadTask.TaskSnapshot> { taskSnapshot ->
      onUploadProgress(this, taskSnapshot)
    }
    val onFailure = OnFailureListener { exception -> close(failUpload(exception)) }
    authentication.currentUser?.let { user ->
      val uploadTask = Firebase.storage.reference.child("backup")
        .child(user.uid).child(path.name).putFile(Uri.fromFile(path))
        .addOnFailureListener(onFailure).apply {
          addOnCompleteListener(onComplete)
          addOnProgressListener(onProgress)
        }
      // Detach the listeners once the collector goes away
      awaitClose {
        // Listeners are detached whether or not a user is still signed in.
        uploadTask.removeOnFailureListener(onFailure)
        uploadTask.removeOnProgressListener(onProgress)
        uploadTask.removeOnCompleteListener(onComplete)
      }
    }
  }
  
  /**
   * The listing is sent once as Result.Success. The empty awaitClose leaves the flow open after
   * that, so it ends only when the collector cancels or a failure closes it.
   */
  override fun getFiles(): Flow<Result> =
  channelFlow<Result.Success<ListResult>> {
    val onSuccess = OnSuccessListener<ListResult> { listResult ->
      onListSuccess(this, listResult)
    }
    val onFailure = OnFailureListener { exception -> close(failList(exception)) }
    authentication.currentUser?.let { user ->
      Firebase.storage.reference.child("backup").child(user.uid)
        .listAll().addOnFailureListener(onFailure).addOnSuccessListener(onSuccess)
      awaitClose { }
    }
  }
  
  /**
   * Copies backup/<uid>/fileName from storage into the local dbFile through getFile. It reports
   * progress, completion and failure the same way uploadFile does.
   */
  override fun uploadFileNamed(dbFile: File, fileName: String) =
  channelFlow<AsyncResult> {
    val onFailure = OnFailureListener { exception -> close(failDownload(exception)) }
    val onComplete = OnCompleteListener<FileDownloadTask.TaskSnapshot> { task ->
      onDownloadSuccess(this, task)
    }
    val onProgress = OnProgressListener<FileDownloadTask.TaskSnapshot> { taskSnapshot ->
      onDownloadProgress(this, taskSnapshot)
    }
    authentication.currentUser?.let { user ->
      val downloadTask = Firebase.storage.reference.child("backup")
        .child(user.uid)
        .child(fileName).getFile(dbFile)
        .addOnFailureListener(onFailure).apply {
          addOnCompleteListener(onComplete)
          addOnProgressListener(onProgress)
        }
      
      // Detach the listeners once the collector goes away
      awaitClose {
        downloadTask.removeOnFailureListener(onFailure)
        downloadTask.removeOnProgressListener(onProgress)
        downloadTask.removeOnCompleteListener(onComplete)
      }
    }
  }
  
  private fun onDownloadSuccess(channel: SendChannel<AsyncResult>, task: Task<FileDownloadTask.TaskSnapshot>) {
    Log.d("Cloud", "Download Successful ${task.isSuccessful}")
    channel.trySend(AsyncResult.Success(100))
  }
  
  private fun onDownloadProgress(channel: SendChannel<AsyncResult>, taskSnapshot: FileDownloadTask.TaskSnapshot) {
    // Multiplying by 100.0 first makes the division floating point: 512 of 2048 bytes gives 25.0,
    // which is sent as Progress(25).
    val progress = 100.0 * taskSnapshot.bytesTransferred / taskSnapshot.totalByteCount
    channel.trySend(AsyncResult.Progress(progress.toInt()))
    Log.d("Cloud", "Download is ${progress}% done")
  }
  
  private fun onUploadSuccess(channel: SendChannel<AsyncResult>, task: Task<UploadTask.TaskSnapshot>) {
    Log.d("Cloud", "Upload Successful ${task.isSuccessful}")
    // trySend does not suspend, so the storage callbacks can send without a coroutine.
    channel.trySend(AsyncResult.Success(100))
  }
  
  private fun onUploadProgress(channel: SendChannel<AsyncResult>, taskSnapshot: UploadTask.TaskSnapshot) {
    // The percentage is truncated by toInt, so 99.9 is sent as 99.
    val progress: Double = 100.0 * taskSnapshot.bytesTransferred / taskSnapshot.totalByteCount
    channel.trySend(AsyncResult.Progress(progress.toInt()))
    Log.d("Cloud", "Upload is ${progress}% done")
  }
  
  /**
   * The whole ListResult goes to the collector; the item names are only logged.
   */
  private fun onListSuccess(channel: SendChannel<Result.Success<ListResult>>, listResult: ListResult) {
    channel.trySend(Result.Success(listResult))
    listResult.items.forEach { storageReference ->
      Log.d("Cloud", "Reference is ${storageReference.name}")
    }
  }
  
  /**
   * Upload and download failures close the flow with a KeyFailure, and listing failures with a
   * NetworkFailure.
   */
  private fun failUpload(exception: Exception): Throwable {
    // The channel is closed with the wrapper's exception property, so collectors catch that
    // throwable rather than the Failure object.
    return Failure.KeyFailure(exception).exception
  }
  
  private fun failDownload(exception: Exception): Throwable {
    return Failure.KeyFailure(exception).exception
  }
  
  private fun failList(exception: Exception): Throwable {
    return Failure.NetworkFailure(exception).exception
  }
}
