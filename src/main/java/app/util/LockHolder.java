/*
 * Holds one static object that code synchronizing on LOCK shares as a monitor.
 */
package app.util;

public abstract class LockHolder
{
	public static final java.lang.Object LOCK = new java.lang.Object();
}
