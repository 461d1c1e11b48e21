/*
 * Signs the user in with a Google credential through the sign-in use case, reports the outcome in
 * authResult and navigates to the tutorial on success.
 */
package com.dorrafen.application.feature_authenticate.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseUser

import app.analytics.ActivityListener
import app.auth.usecase.SignInUseCase

import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class AuthViewModel(
    private val getAuthenticateUser: SignInUseCase,
) : ViewModel() {

    // Holds either the error or the signed-in user.
    val authResult = MutableLiveData<Pair<Throwable?, FirebaseUser?>>()

    lateinit var navigator: ActivityListener

    fun signInWithGoogle(googleAuthCredential: AuthCredential, authenticationActivity: AuthenticationActivity) {
        viewModelScope.launch {
            try {
                // The current continuation is passed to signIn and the value it returns or resumes
                // with becomes the result; a null AuthResult falls through to the run branch.
                suspendCoroutineUninterceptedOrReturn<AuthResult?> { getAuthenticateUser.signIn(googleAuthCredential, it) }?.apply {
                    authResult.postValue(Pair(null, this.user))
                    navigator.openTutorial(authenticationActivity)
                } ?: run {
                    authResult.postValue(Pair(Exception("Firebase user is null"), null))
                }
            } catch (e: Exception) {
                // Failures go into the first element of the pair, with the user left null, so
                // observers check the first element to tell an error from a success.
                authResult.postValue(Pair(e, null))
            }
        }
    }
}
