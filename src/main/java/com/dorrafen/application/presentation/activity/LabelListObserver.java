/*
 * A bound Kotlin function reference that forwards each list of labels to a ManageLabelsActivity's
 * onLabelList. The activity registers it on its ViewModel's labels stream.
 */
package com.dorrafen.application.presentation.activity;

import app.model3.LabelDisplay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.List;

public final class LabelListObserver extends FunctionReferenceImpl implements Function1 {
    public LabelListObserver(Object receiver) {
        // Arity 1 with the activity as receiver; the strings only describe the reference for
        // reflection and equality.
        super(1, receiver, ManageLabelsActivity.class, "onLabelList", "onLabelList(Ljava/util/List;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        // The raw List is cast unchecked to a list of LabelDisplay when it is passed on.
        this.invokeLabelList((List) p1);
        return Unit.INSTANCE;
    }

    public final void invokeLabelList(List<LabelDisplay> p1) {
        ((ManageLabelsActivity) this.receiver).onLabelList(p1);
    }
}
