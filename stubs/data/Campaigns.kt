// Stand-ins for the in-app messaging library's campaign store models (Firebase In-App Messaging-like).
package data

import campaigns.CampaignContent

class CampaignEntry(private val details: CampaignContent) {
    fun details() = details
}

class CampaignsResponse(private val messages: List<CampaignEntry>) {
    fun messageList() = messages
}

class ImpressionList(private val campaignIds: List<String>) {
    fun seenCampaigns() = campaignIds
}
