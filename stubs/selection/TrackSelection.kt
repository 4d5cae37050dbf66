// Stand-ins for the bundled media library's track selections (ExoPlayer-like); no media engine here.
package selection

import collect.CheckpointList
import collect.CheckpointTable
import source.TrackGroup

interface TrackSelection

interface TrackSelectionFactory

class SelectionDefinition(@JvmField val group: TrackGroup, @JvmField val tracks: IntArray, @JvmField val type: Int)

open class BaseTrackSelection(@JvmField val group: TrackGroup, @JvmField val tracks: IntArray, @JvmField val type: Int) : TrackSelection

class FixedTrackSelection(track: Int, type: Int, group: TrackGroup) : BaseTrackSelection(group, intArrayOf(track), type)

class AdaptiveTrackSelection(
    group: TrackGroup,
    tracks: IntArray,
    type: Int,
    minDurationForQualityIncreaseMs: Int,
    maxDurationForQualityDecreaseMs: Int,
    checkpoints: CheckpointList
) : BaseTrackSelection(group, tracks, type) {
    companion object {
        // Without track bitrates there is nothing to adapt between: an empty list for each definition.
        fun checkpointsFor(definitions: Array<SelectionDefinition?>): CheckpointTable = definitions.map { emptyList<Any?>() }
    }
}
