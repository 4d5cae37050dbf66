// Stand-ins for an ad SDK's bridge content types (not rebuilt).
package app.content

interface ContentSource

interface ContentDecoder
