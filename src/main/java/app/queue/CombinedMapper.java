/*
 * Joins IntMapper and StreamControl into one type without adding methods.
 */
package app.queue;

import stream.StreamControl;

public interface CombinedMapper extends IntMapper, StreamControl
{
}
