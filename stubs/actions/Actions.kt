// Stand-ins for InMobi's action types (the SDK is not rebuilt).
package actions

class Action

interface Callback
