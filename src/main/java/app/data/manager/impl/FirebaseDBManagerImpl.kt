/*
 * Keeps per-user records under dbUsersReference/<uid> in Firebase Realtime Database. It writes
 * settings with a last-seen stamp, reports whether anyone is signed in, and streams the
 * isSubscribed value as an Int. Every operation keys on authentication.currentUser, so with nobody
 * signed in the writes are skipped and observeCount completes without values.
 */
package app.data.manager.impl

import user.auth.repository.UserRepository
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow

class FirebaseDBManagerImpl(
  private val dbUsersReference: DatabaseReference,
  private val authentication: FirebaseAuth) : UserRepository {
  
  /**
   * Each entry is written with its own setValue rather than as one combined update. lastSeen is
   * written after them, as day/abbreviated month/year and 12-hour time with an AM/PM marker, in
   * English.
   */
  override fun updateSettings(properties: Map<String, String>) {
    authentication.currentUser?.let { user ->
      properties.forEach { (key, value) ->
        dbUsersReference.child(user.uid).child(key).setValue(value)
      }
      val sdf = SimpleDateFormat("dd/MMM/yyyy h:mm a", Locale.ENGLISH)
      dbUsersReference.child(user.uid).child("lastSeen").setValue(sdf.format(System.currentTimeMillis()))
    }
  }
  
  /**
   * Emits once, when collected, so later sign-ins or sign-outs are not reported.
   */
  override fun observeEnabled() = flow<Boolean> {
    emit(authentication.currentUser != null)
  }
  
  override fun observeCount() = channelFlow<Int> {
    
    val updateList = object : ValueEventListener {
      override fun onCancelled(error: DatabaseError) {
        // Closing without a cause ends the flow normally, so the collector sees a cancelled
        // listener as completion.
        close()
      }
      // The flag may be stored either as a number or as a string
      override fun onDataChange(snapshot: DataSnapshot) {
        // A Long is narrowed to Int and null sends 0. A string is parsed, with an empty string
        // sending 0, and any other type sends nothing. For example, 3L gives 3 and "7" gives 7.
        if (snapshot.value == null || snapshot.value is Long ) {
          snapshot.value?.let {
            trySend((it as Long).toInt())
          }?: trySend(0)
        } else if (snapshot.value !is String) {
          return
        } else {
          snapshot.value?.let {
            trySend(if ((it as String).isNotEmpty()) (it).toInt() else 0)
          }?: trySend(0)
        }
      }
    }
    authentication.currentUser?.let { user ->
      dbUsersReference.child(user.uid).child("isSubscribed").addValueEventListener(updateList)
      // The uid is looked up again at cancel time, so the listener is removed only if a user is
      // still signed in then.
      awaitClose {
        authentication.currentUser?.let { currentUser ->
          dbUsersReference.child(currentUser.uid).child("isSubscribed").removeEventListener((updateList))
        }
      }
    }
  
  }
}
