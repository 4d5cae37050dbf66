package app.topics

class Topics(val topics: List<*>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Topics) return false
        val topics: List<*> = topics
        val topics2: List<*> = other.topics
        // Order is ignored: equal sizes plus equal element sets count as equal.
        return if (topics.size != topics2.size) false else HashSet(topics) == HashSet(topics2)
    }

    override fun hashCode(): Int {
        // Order is ignored here too, as in equals.
        return java.util.Objects.hash(HashSet(topics))
    }

    override fun toString(): String {
        return "Topics=$topics"
    }

}
