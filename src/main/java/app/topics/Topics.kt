/*
 * Wraps a topic list with order-insensitive equality: equals needs equal sizes and equal element
 * sets. So [a, b] equals [b, a], and [a, a, b] also equals [a, b, b].
 */
package app.topics

class Topics(val topics: List<*>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Topics) return false
        val otherTopics = other.topics
        return if (topics.size != otherTopics.size) false else HashSet(topics) == HashSet(otherTopics)
    }

    override fun hashCode(): Int {
        // Order is ignored here too, as in equals.
        return java.util.Objects.hash(HashSet(topics))
    }

    override fun toString(): String {
        return "Topics=$topics"
    }

}
