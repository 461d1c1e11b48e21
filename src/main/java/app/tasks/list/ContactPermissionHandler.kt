/*
 * Passes a contact permission result, true or false, unchanged to the fragment's
 * afterContactPermissions method.
 */
package app.tasks.list

/**
 * Listener for contact permission result.
 */
private class ContactPermissionHandler(
    private val owner: TaskHistoryListFragment
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        owner.afterContactPermissions(value)
    }
}
