package app.di;

import e.o.q0;

import app.domain.categories.AddEditCategory;
import app.domain.categories.DeleteCategory;
import app.domain.categories.GetAllCategories;
import app.domain.categories.GetCategoryByName;
import app.mapper.CategoryMapper;

public final class ProvideManageCategoryViewModelFactory implements i.a.a {
    /**
     * Arguments go to createManageCategoryViewModel in the same order. When adding a dependency,
     * keep this signature and that method aligned.
     */
    public static q0 get(ViewModelFactory instance, CategoryMapper categoryMapper, GetAllCategories getAllCategories, GetCategoryByName getCategoryByName, AddEditCategory addEditCategory, DeleteCategory deleteCategory) {
        q0 createManageCategoryViewModel = instance.createManageCategoryViewModel(categoryMapper, getAllCategories, getCategoryByName, addEditCategory, deleteCategory);
        g.b.d_2.d(createManageCategoryViewModel);
        return createManageCategoryViewModel;
    }
}
