/*
 * A bound Kotlin function reference that forwards each Failure it gets to a ManageLabelsActivity's
 * handleFailure. The activity uses it as the observer of its ViewModel's failures stream.
 */
package com.dorrafen.application.presentation.activity;

import app.error.Failure;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FailureObserver extends FunctionReferenceImpl implements Function1 {
    public FailureObserver(Object receiver) {
        // Arity 1 with the activity as receiver; the owner, name and signature only describe the
        // reference for Kotlin reflection and equality.
        super(1, receiver, ManageLabelsActivity.class, "handleFailure", "handleFailure(Lcom/dorrafen/application/domain/exceptions/Failure;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        this.invokeFailure((Failure) p1);
        // Function1 must return a value, so Unit is returned after forwarding.
        return Unit.INSTANCE;
    }

    public final void invokeFailure(Failure p1) {
        ((ManageLabelsActivity) this.receiver).handleFailure(p1);
    }
}
