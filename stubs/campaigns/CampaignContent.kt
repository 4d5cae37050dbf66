// Stand-in for the in-app messaging library's campaign content (Firebase In-App Messaging-like): which kind of message it shows.
package campaigns

enum class DetailsCase { BANNER, MODAL, IMAGE_ONLY, CARD, DETAILS_NOT_SET }

class MessageContent(private val detailsCase: DetailsCase) {
    fun detailsCase() = detailsCase
}

class CampaignContent(private val content: MessageContent) {
    fun content() = content
}
