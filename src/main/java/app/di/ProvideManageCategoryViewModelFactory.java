/*
 * Static provider helper that passes a category mapper and four category use cases to
 * ViewModelFactory, keeping their order. These are listing, lookup by name, add-or-edit and
 * delete. It returns the result as a plain ViewModel after Dagger's null check.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import app.domain.categories.AddEditCategory;
import app.domain.categories.DeleteCategory;
import app.domain.categories.GetAllCategories;
import app.domain.categories.GetCategoryByName;
import app.mapper.CategoryMapper;

import dagger.internal.Preconditions;

public final class ProvideManageCategoryViewModelFactory {
    public static ViewModel get(ViewModelFactory instance, CategoryMapper categoryMapper, GetAllCategories getAllCategories, GetCategoryByName getCategoryByName, AddEditCategory addEditCategory, DeleteCategory deleteCategory) {
        ViewModel createManageCategoryViewModel = instance.createManageCategoryViewModel(categoryMapper, getAllCategories, getCategoryByName, addEditCategory, deleteCategory);
        Preconditions.checkNotNullFromProvides(createManageCategoryViewModel);
        return createManageCategoryViewModel;
    }
}
