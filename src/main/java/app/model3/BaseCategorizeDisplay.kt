/*
 * Abstract serializable display model whose equality and hash use id alone, so instances of the
 * same class with equal ids match even when other fields differ.
 */
package app.model3

import java.io.Serializable

/**
 * Base display model to handle common data usage
 */
abstract class BaseCategorizeDisplay : Serializable {
    abstract var color: Int
    abstract val subtitle: String?
    abstract val id: Long
    abstract val lastModified: Long
    abstract val labelId: Long
    abstract val colorTint: Int
    abstract val count: Int
    abstract val countHistory: Int

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Instances of two different subclasses never compare equal, even with the same id.
        if (javaClass != other?.javaClass) return false
        other as BaseCategorizeDisplay
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
