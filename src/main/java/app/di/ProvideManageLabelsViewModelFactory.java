package app.di;

import e.o.q0;

import app.domain.labels.AddEditLabel;
import app.domain.labels.DeleteLabel;
import app.domain.labels.GetAllLabels;
import app.mapper.LabelMapper;

public final class ProvideManageLabelsViewModelFactory implements i.a.a {
    /**
     * Forwards the mapper and three label use cases in order, so each call yields a new view
     * model.
     */
    public static q0 get(ViewModelFactory instance, LabelMapper labelMapper, GetAllLabels getAllLabels, AddEditLabel addEditLabel, DeleteLabel deleteLabel) {
        q0 createManageLabelsViewModel = instance.createManageLabelsViewModel(labelMapper, getAllLabels, addEditLabel, deleteLabel);
        g.b.d_2.d(createManageLabelsViewModel);
        return createManageLabelsViewModel;
    }
}
