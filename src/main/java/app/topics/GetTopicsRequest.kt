/*
 * Holds the two values of a topics request; equality, hashing and copy come from the data class,
 * and toString gives a custom text form.
 */
package app.topics

data class GetTopicsRequest(
    val adsSdkName: String,
    val shouldRecordObservation: Boolean,
) {

    /**
     * @return string representation of this object
     */
    override fun toString(): String {
        // Replaces the data-class default format; the label reads GetTopicsRequest.
        return "GetTopicsRequest: adsSdkName=$adsSdkName, shouldRecordObservation=" +
                "$shouldRecordObservation"
    }

}
