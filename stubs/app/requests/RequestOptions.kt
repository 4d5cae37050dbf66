// Stand-in for an ad SDK's bridge request options (not rebuilt).
package app.requests

class RequestOptions
