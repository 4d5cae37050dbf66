/*
 * Wraps a single public ConcurrentHashMap that callers read and write directly.
 */
package app.util;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentCache
{
	public final ConcurrentHashMap entries = new ConcurrentHashMap();
}
