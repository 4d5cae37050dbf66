// Stand-ins for a datastore-like message base type and the state a message was made against.
package app.eldania

abstract class Action

interface CallbackFactory
