// Stand-ins for an ad SDK's bridge event and resolver types (not rebuilt).
package app.bridge

class BridgeEvent

interface Resolver
