/*
 * Minimal queue contract whose offer reports acceptance as a boolean.
 */
package app.queue;

public interface BoundedQueue
{
	void clear();

    Object peek();

    boolean isEmpty();

    boolean offer(Object request);

}
