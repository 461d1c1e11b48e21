/*
 * Static provider helper that passes a label mapper and the list, add-or-edit and delete use cases
 * to ViewModelFactory, in order. It returns the labels view model after Dagger's null check.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import app.domain.labels.AddEditLabel;
import app.domain.labels.DeleteLabel;
import app.domain.labels.GetAllLabels;
import app.mapper.LabelMapper;

import dagger.internal.Preconditions;

public final class ProvideManageLabelsViewModelFactory {
    public static ViewModel get(ViewModelFactory instance, LabelMapper labelMapper, GetAllLabels getAllLabels, AddEditLabel addEditLabel, DeleteLabel deleteLabel) {
        ViewModel createManageLabelsViewModel = instance.createManageLabelsViewModel(labelMapper, getAllLabels, addEditLabel, deleteLabel);
        Preconditions.checkNotNullFromProvides(createManageLabelsViewModel);
        return createManageLabelsViewModel;
    }
}
