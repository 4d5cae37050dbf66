/*
 * BoundedQueue that can also map one int to another through map.
 */
package app.queue;

public interface IntMapper extends BoundedQueue
{
    public int map(int i);
}
