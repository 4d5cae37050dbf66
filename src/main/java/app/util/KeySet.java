/*
 * Contract for a type that reports its keys as a Set.
 */
package app.util;

import java.util.Set;

public interface KeySet
{
	Set keys();
}
