package app.model3

/**
 * A group section of the lists (TaskGroupSection): a contact or category heading its tasks.
 */
interface CHRDisplayData {
    val groupId: Long
    val uid: Long
    val contactId: Long
    val title: String?
    val subtitle: String?
    val count: Int
    val countHistory: Int
    val icon: Int?
    var expanded: Boolean
    val lastModified: Long
    var color: Int
    val colorTint: Int
    val labelId: Long
}
