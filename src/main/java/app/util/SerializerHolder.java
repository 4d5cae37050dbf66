/*
 * Immutable wrapper for a single ValueSerializer given at construction.
 */
package app.util;

import serialization.ValueSerializer;

public final class SerializerHolder
{
	public final ValueSerializer serializer;

	public SerializerHolder(ValueSerializer serializer)
	{
		this.serializer = serializer;
	}
}
