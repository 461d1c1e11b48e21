package app.cache.repository;

import app.model.Label;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface LabelRepository {
    /**
     * insertLabel delivers a Long and deleteLabel an Integer.
     */
    Object insertLabel (@NonNull Label label, @NonNull Continuation<? super Long> continuation);
    Object getLabelByName(@NonNull String name, @NonNull Continuation<? super Label> continuation);
    Object countLabels(@NonNull Continuation<? super Integer> continuation);
    Flow<List<Label>> observeLabels();
    Object deleteLabel(@NonNull Label label, @NonNull Continuation<? super Integer> continuation);
    Object markLabelUsed(long labelId, @NonNull Continuation<? super Unit> continuation);
    /**
     * updateLabel is the only method here that accepts a null label.
     */
    Object updateLabel(@Nullable Label label, @NonNull Continuation<? super Unit> continuation);
}
