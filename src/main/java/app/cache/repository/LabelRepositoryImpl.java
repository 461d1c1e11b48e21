/*
 * Implements LabelRepository with suspend-style methods that call LabelDao directly on the
 * caller's thread and return at once, boxing primitive results to fit the Object return a suspend
 * function compiles to; observeLabels alone returns a Flow straight from the DAO.
 */
package app.cache.repository;

import app.cache.dao.LabelDao;
import app.model.Label;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

public final class LabelRepositoryImpl implements LabelRepository {
    public final LabelDao labelDao;

    public LabelRepositoryImpl(LabelDao labelDao) {
        Intrinsics.checkNotNullParameter(labelDao, "labelDao");
        this.labelDao = labelDao;
    }

    @Nullable
    public Object insertLabel(@NonNull Label label, @NonNull Continuation<? super Long> continuation) {
        long insert = labelDao.insert(label);
        // Whatever long the DAO insert returns is boxed and passed through unchanged.
        return Boxing.boxLong(insert);
    }

    @Nullable
    public Object getLabelByName(@NonNull String name, @NonNull Continuation<? super Label> continuation) {
        return labelDao.getByName(name);
    }


    @Nullable
    public Object getMaxOrderPosition(@NonNull Continuation<? super Integer> continuation) {
        // The DAO gives a primitive int, so there is no null case to handle here.
        int maxOrderPosition = labelDao.getMaxOrderPosition();
        return Boxing.boxInt(maxOrderPosition);
    }

    @NonNull
    public Flow<List<Label>> observeLabels() {
        return labelDao.getAll();
    }

    @Nullable
    public Object updateLabel(@NonNull Label label, @NonNull Continuation<? super Integer> continuation) {
        // Editing a label (AddEditLabel) comes here and rewrites it; deleting comes to deleteLabel.
        return Boxing.boxInt(
                labelDao.update(label));
    }

    @Nullable
    public Object markLabelUsed(long labelId, @NonNull Continuation<? super Unit> continuation) {
        // The time stored is the wall clock in milliseconds since the epoch, read here at the
        // moment of the call and not passed in by the caller.
        labelDao.updateRecentlyUsed(labelId, System.currentTimeMillis());
        return Unit.INSTANCE;
    }

    @Nullable
    public Object deleteLabel(@Nullable Label label, @NonNull Continuation<? super Unit> continuation) {
       // A null label is passed straight to the DAO. DeleteLabel comes here.
       labelDao.delete(label);
        return Unit.INSTANCE;
    }
}
