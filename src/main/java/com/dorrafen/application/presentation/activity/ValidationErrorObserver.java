/*
 * A bound Kotlin function reference that forwards each validation state to a
 * ManageLabelsActivity's onLabelValidation. The activity registers it on its ViewModel's status
 * stream, so an empty or duplicate name opens a dialog.
 */
package com.dorrafen.application.presentation.activity;

import app.util2.Permissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ValidationErrorObserver extends FunctionReferenceImpl implements Function1 {
    public ValidationErrorObserver(Object receiver) {
        // The name and signature strings only describe the reference for reflection and equality;
        // the call itself is made directly in invokeValidationError.
        super(1, receiver, ManageLabelsActivity.class, "onLabelValidation", "onLabelValidation(Lcom/dorrafen/application/utils/Constants$ItemValidationError;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        // An object of any other type fails this cast with a ClassCastException.
        this.invokeValidationError((Permissions.ValidationState) p1);
        return Unit.INSTANCE;
    }

    public final void invokeValidationError(Permissions.ValidationState p1) {
        ((ManageLabelsActivity) this.receiver).onLabelValidation(p1);
    }
}
