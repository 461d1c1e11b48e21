package app.model3

/**
 * group
 */
data class TaskGroupSection(
    override val groupId: Long,
    override val uid: Long,
    override val contactId: Long,
    override val title: String?,
    override val subtitle: String?,
    override val count: Int,
    override val countHistory: Int,
    override val icon: Int?,
    override var expanded: Boolean,
    override val lastModified: Long,
    override var color: Int,
    override val colorTint: Int,
    override val labelId: Long,
    val categoryId: Long?,
    val number: String?,
    val email: String?,
    val image: String?,
    val identity: Int,
    val lookupId: String?,
    var notesCount: Int,
    var historyCount: Int,
    var notesEnabled: Boolean,
    var historyEnabled: Boolean
) : CHRDisplayData {
    /**
     * This is a placeholder only when contactId is this exact value and categoryId is null; any
     * non-null categoryId makes it a normal group.
     */
    val isPlaceholder: Boolean
        get() {
            return contactId == 1234567890L && categoryId == null
        }

    // The task lists read the group id and the placeholder flag under these names.
    val id: Long get() = groupId
    val placeholder: Boolean get() = isPlaceholder

    // The history page and its adapter (TaskGroupAdapter) read the flags, the last contact time and
    // the owner's group, pinned first, under these names.
    val isExpanded: Boolean get() = expanded
    val isNotesEnabled: Boolean get() = notesEnabled
    val isHistoryEnabled: Boolean get() = historyEnabled
    val lastContactDate: Long get() = lastModified
    val isPinned: Boolean get() = isPlaceholder

    /**
     * The history page's copy: the open tasks' count (assignedCount), the history count
     * (starredCount) and the top open task's title shown under the group's name (title, the
     * subtitle that TaskGroupMapper sets) after its filters, and the flags by the names above.
     */
    fun copy(
        assignedCount: Int = count,
        starredCount: Int = countHistory,
        title: String? = subtitle,
        isExpanded: Boolean = expanded,
        isNotesEnabled: Boolean = notesEnabled,
        isHistoryEnabled: Boolean = historyEnabled
    ) = copy(count = assignedCount, countHistory = starredCount, subtitle = title, expanded = isExpanded,
        notesEnabled = isNotesEnabled, historyEnabled = isHistoryEnabled)

}
