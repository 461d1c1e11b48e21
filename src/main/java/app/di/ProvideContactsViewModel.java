/*
 * Provider of a ViewModel assembled by ViewModelFactory.createSettingsViewModel from eight
 * dependencies held since construction. The constructor only stores references. get() forwards
 * them unchanged through the static method, which also rejects a null result. None of the
 * dependencies is called here; they are passed straight through to the factory.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import app.database2.CloseDatabase;
import app.database2.DatabaseFileProvider;
import app.domain.labels.UpdateRecentlyUsedLabel;
import app.domain.tasks.GetAllAttachments;
import app.domain.tasks.GetGroupedTasksList;
import app.domain.tasks.MessageUseCase;
import app.mapper.AttachmentMapper;
import user.auth.repository.CloudFileManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideContactsViewModel implements Provider<ViewModel> {
    private final ViewModelFactory viewModelComponent;
    /**
     * Several field names differ from their types: databaseFileUseCase holds a
     * DatabaseFileProvider, sendMessage holds a MessageUseCase, and labelRecentlyUsed holds an
     * UpdateRecentlyUsedLabel. The types, not these names, decide what gets injected.
     */
    private final DatabaseFileProvider databaseFileUseCase;
    private final CloseDatabase closeDatabase;
    private final GetAllAttachments getAllAttachments;
    private final AttachmentMapper attachmentsMapper;
    private final MessageUseCase sendMessage;
    private final GetGroupedTasksList getGroupedTasksList;
    /**
     * UpdateRecentlyUsedLabel is also a dependency of ProvideSettingsViewModel, so both view
     * models receive objects of this same type.
     */
    private final UpdateRecentlyUsedLabel labelRecentlyUsed;
    private final CloudFileManager cloudFileManager;

    public ProvideContactsViewModel(
            ViewModelFactory viewModelComponent,
            DatabaseFileProvider databaseFileUseCase,
            CloseDatabase closeDatabase,
            GetAllAttachments getAllAttachments,
            AttachmentMapper attachmentsMapper,
            MessageUseCase sendMessage,
            GetGroupedTasksList getGroupedTasksList,
            UpdateRecentlyUsedLabel labelRecentlyUsed,
            CloudFileManager cloudFileManager) {
        this.viewModelComponent = viewModelComponent;
        this.databaseFileUseCase = databaseFileUseCase;
        this.closeDatabase = closeDatabase;
        this.getAllAttachments = getAllAttachments;
        this.attachmentsMapper = attachmentsMapper;
        this.sendMessage = sendMessage;
        this.getGroupedTasksList = getGroupedTasksList;
        this.labelRecentlyUsed = labelRecentlyUsed;
        this.cloudFileManager = cloudFileManager;
    }

    @Override
    public ViewModel get() {
        // get() goes through the static method so that the instance path and the static path apply
        // the same null check.
        return createSettingsViewModel(
            viewModelComponent,
            databaseFileUseCase,
            closeDatabase,
            getAllAttachments,
            attachmentsMapper,
            sendMessage,
            getGroupedTasksList,
            labelRecentlyUsed,
            cloudFileManager
        );
    }

    public static ViewModel createSettingsViewModel(
            ViewModelFactory viewModelComponent,
            DatabaseFileProvider databaseFileUseCase,
            CloseDatabase closeDatabase,
            GetAllAttachments getAllAttachments,
            AttachmentMapper attachmentsMapper,
            MessageUseCase sendMessage,
            GetGroupedTasksList getGroupedTasksList,
            UpdateRecentlyUsedLabel labelRecentlyUsed,
            CloudFileManager cloudFileManager) {
        // Parameter order must match ViewModelFactory.createSettingsViewModel.
        ViewModel viewModel = viewModelComponent.createSettingsViewModel(
            databaseFileUseCase,
            closeDatabase,
            getAllAttachments,
            attachmentsMapper,
            sendMessage,
            getGroupedTasksList,
            labelRecentlyUsed,
            cloudFileManager
        );
        // Throws NullPointerException if the factory returns null, which stops the error at the
        // point of creation.
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }
}
