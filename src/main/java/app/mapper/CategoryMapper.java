/*
 * Maps categories between CategoryDisplay models and CategoryDTO objects, either one at a time or
 * as a list. toCategoryModels goes through toCategoryModel, which declares the base type as its
 * return, and casts each result back, because that method only ever builds a CategoryDisplay.
 */
package app.mapper;

import app.model3.CategoryDisplay;
import app.model3.BaseCategorizeDisplay;
import app.task.dto.CategoryDTO;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CategoryMapper {

    public final CategoryDTO toCategoryDto(final CategoryDisplay category) {
        Intrinsics.checkNotNullParameter(category, "category");
        // The arguments are positional and must follow the CategoryDTO constructor's order.
        // Swapping two getters of the same type here would silently swap the fields they fill.
        return new CategoryDTO(
                category.getId(),
                category.getLastModified(),
                category.getSubtitle(),
                category.getRecentlyUsed(),
                category.getLabelId(),
                category.getCount(),
                category.getColorTint(),
                category.getCountHistory(),
                category.getColor());
    }

    public final List<CategoryDisplay> toCategoryModels(final List<CategoryDTO> categoriesDTO) {
        Intrinsics.checkNotNullParameter(categoriesDTO, "categoriesDTO");
        // The list is presized to the input size and keeps the input order.
        final List<CategoryDisplay> categories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categoriesDTO, 10));
        final Iterator<CategoryDTO> iterator = categoriesDTO.iterator();
        while (iterator.hasNext()) {
            final CategoryDTO categoryDTO = iterator.next();
            // The cast cannot fail because toCategoryModel always constructs a CategoryDisplay.
            final CategoryDisplay category = (CategoryDisplay) toCategoryModel(categoryDTO);
            categories.add(category);
        }
        return categories;
    }

    /**
     * The base return type lets callers handle categories and contacts alike. The DTO's uid goes
     * first and its id second in the display constructor.
     */
    public final BaseCategorizeDisplay toCategoryModel(final CategoryDTO categoryDTO) {
        Intrinsics.checkNotNullParameter(categoryDTO, "categoryDTO");
        return new CategoryDisplay(
                categoryDTO.getUid(),
                categoryDTO.getId(),
                categoryDTO.getName(),
                categoryDTO.getTaskCount(),
                categoryDTO.getExpanded(),
                categoryDTO.getHistoryVisible(),
                categoryDTO.getNotesVisible(),
                categoryDTO.getRecentlyUsed(),
                categoryDTO.getLastModified());
    }
}
