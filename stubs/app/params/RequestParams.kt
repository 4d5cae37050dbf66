// Stand-in for an ad SDK's bridge request parameters (not rebuilt).
package app.params

class RequestParams
