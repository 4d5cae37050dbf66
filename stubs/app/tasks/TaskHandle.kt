// Stand-in for an ad SDK's bridge task handle (not rebuilt).
package app.tasks

interface TaskHandle
