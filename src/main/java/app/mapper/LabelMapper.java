/*
 * Maps labels between LabelDisplay and LabelDTO. Both DTO builders set the third field to 1 and
 * stamp both time fields with the current time, and toNewLabelDto uses id 0 for a label that has
 * not been stored yet.
 */
package app.mapper;

import app.model3.LabelDisplay;
import app.task.dto.LabelDTO;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LabelMapper {

    public final LabelDTO toLabelDto(LabelDisplay model) {
        Intrinsics.checkNotNullParameter(model, "label");
        // currentTimeMillis is read twice, so the two time fields can differ by a millisecond.
        return new LabelDTO(model.getId(), model.getName(), 1, System.currentTimeMillis(), System.currentTimeMillis());
    }

    public final LabelDTO toNewLabelDto(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return new LabelDTO(0L, name, 1, System.currentTimeMillis(), System.currentTimeMillis());
    }

    public final List<LabelDisplay> toLabelModels(final List<LabelDTO> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        List<LabelDisplay> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
        Iterator<LabelDTO> iterator = data.iterator();
        while (iterator.hasNext()) {
            LabelDTO label = iterator.next();
            // The display id comes from the uid, and the third field is true only when the uid is
            // 1; for example, uids 1, 2 and 3 give true, false and false.
            LabelDisplay item = new LabelDisplay(label.getUid(), label.getName(), label.getUid() == 1L);
            items.add(item);
        }
        return items;
    }
}
