/*
 * Converts labels between the stored Label type and LabelDTO, carrying uid, name, order position,
 * last-modified and recently-used values across.
 */
package app.mapping;

import app.model.Label;
import app.task.dto.LabelDTO;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class LabelMapper {
    /**
     * Rejects a null DTO and copies each value without defaults.
     */
    public final Label toEntity(LabelDTO label){
        Intrinsics.checkNotNullParameter(label, "label");
        return new Label(
                label.getUid(),
                label.getName(),
                label.getOrderPosition(),
                label.getLastModified(),
                label.getRecentlyUsed());
    }

    /**
     * Rejects a null label. The DTO constructor takes recently-used before last-modified, the
     * reverse of the order the Label constructor gets in toEntity.
     */
    public final LabelDTO toModel(Label label) {
        Intrinsics.checkNotNullParameter(label, "label");
        return new LabelDTO(
                label.getUid(),
                label.getName(),
                label.getOrderPosition(),
                label.getRecentlyUsed(),
                label.getLastModified());
    }
    /**
     * Rejects a null list and produces one LabelDTO per label, in order, through toModel.
     */
    public final List<LabelDTO> toModels(List<Label> labelList) {
        Intrinsics.checkNotNullParameter(labelList, "labelList");
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(labelList, 10));

        for (Label label : labelList) {
            list.add(this.toModel((label)));
        }

        return (List)list;
    }
}
