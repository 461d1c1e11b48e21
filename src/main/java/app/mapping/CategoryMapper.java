/*
 * Converts categories between the stored Category type and CategoryDTO by copying fields straight
 * across, with a list form that applies toModel to each element.
 */
package app.mapping;

import app.model.Category;
import app.task.dto.CategoryDTO;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CategoryMapper {
    /**
     * Rejects a null DTO and copies the values as they are, with no defaults or checks beyond the
     * null argument.
     */
    public final Category toEntity(CategoryDTO category) {
        Intrinsics.checkNotNullParameter(category, "category");
        return new Category(category.getUid(), category.getName(), category.getTaskCount(), category.getExpanded(), category.getHistoryVisible(), category.getNotesVisible(), category.getLastModified(), category.getRecentlyUsed());
    }

    public final CategoryDTO toModel(Category category) {
        Intrinsics.checkNotNullParameter(category, "category");
        return new CategoryDTO(
                category.getUid(),
                category.getUid(),
                category.getName(),
                category.getRecentlyUsed(),
                category.getLastModified(),
                category.getExpanded(),
                category.getTasks(),
                category.getHistoryVisible(),
                category.getNotesVisible());
    }

    /**
     * Rejects a null list; the output matches the input in length and order, and an empty list
     * gives an empty list.
     */
    public final List<CategoryDTO> toModels(List<Category> categoryList) {
        Intrinsics.checkNotNullParameter(categoryList, "categoryList");
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(categoryList, 10));

        for (Category category : categoryList) {
            list.add(this.toModel(category));
        }

        return (List)list;
    }
}
