// Stand-ins for the bundled media library's adaptation checkpoints (ExoPlayer-like): one list per track selection.
package collect

typealias CheckpointList = List<Any?>

typealias CheckpointTable = List<CheckpointList>
