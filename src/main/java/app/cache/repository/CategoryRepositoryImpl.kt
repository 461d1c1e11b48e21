/*
 * Serves categories and their grouped tasks from CategoryDao. Every list the observing methods
 * emit first gets each task's attachments from AttachmentDao, one lookup per task on each
 * emission. The suspend lookups and writes pass straight through to the DAO, and
 * setCategoryExpanded turns the DAO's count into a Boolean.
 */
package app.cache.repository

import app.cache.dao.AttachmentDao
import app.cache.dao.CategoryDao
import app.model.Category
import app.model.TasksGroupedByCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The categories (folders) and their tasks; ContactRepositoryImpl does the same for contacts.
 */
class CategoryRepositoryImpl(
    private val categoryDao: CategoryDao,
    private val attachmentsDao: AttachmentDao
) : TaskRepository {

    // Each task of each group carries its attachments.
    private fun Flow<List<TasksGroupedByCategory>>.withAttachments() = map { list ->
        list.onEach { group -> group.tasks.forEach { it.attachments = attachmentsDao.getByTaskId(it.uid) } }
    }

    /**
     * History: categories with completed tasks, each keeping only those, shown with history.
     */
    override fun observeTasksByCategory(): Flow<List<TasksGroupedByCategory>> =
        categoryDao.observeSummaries().withAttachments().map { list ->
            list.onEach { group ->
                group.tasks = group.tasks.filter { (it.completedTime ?: 0) > 0 }
                // By here each group holds only tasks whose completedTime is above zero, with null
                // counted as 0: times null, 0 and 5 leave just the task at 5. A group left with no
                // tasks is still emitted and still marked. The groups are changed in place, not
                // copied.
                group.category.historyVisible = 1
            }
        }

    /**
     * Unlike the observing methods, this one-shot list gets no attachments filled in.
     */
    override suspend fun loadTasksByCategory(): List<TasksGroupedByCategory> = categoryDao.getAllSummaries()

    override suspend fun getCategoryById(categoryId: Long): Category? = categoryDao.getById(categoryId)

    /**
     * The DAO returns a count: 0 gives false, and 1 or more gives true.
     */
    override suspend fun setCategoryExpanded(categoryId: Long, expanded: Int): Boolean = categoryDao.setExpanded(categoryId, expanded) > 0

    override suspend fun getCategoryByName(name: String): Category? = categoryDao.getByName(name)

    override fun observeTasksByCategoryId(categoryId: Long): Flow<List<TasksGroupedByCategory>> =
        categoryDao.observeActiveSummaries().withAttachments()

    override fun observeAllTasksByCategory(): Flow<List<TasksGroupedByCategory>> =
        categoryDao.observeCompletedSummaries().withAttachments()

    override suspend fun updateCategoriesCollapse(type: Int) = categoryDao.setExpandedWithTasks(type)

    override suspend fun insertCategory(category: Category): Long = categoryDao.insert(category)

    override suspend fun getTaskGroupByCategoryId(categoryId: Long): TasksGroupedByCategory? =
        categoryDao.getSummaryById(categoryId)

    override suspend fun deleteCategory(category: Category) = categoryDao.delete(category)

    override suspend fun updateCategory(category: Category) {
        categoryDao.update(category)
    }

    override fun observeCategories(): Flow<List<Category>> = categoryDao.observeCategories()
}
