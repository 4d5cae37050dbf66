/*
 * ValueSerializer that also exposes arrays of child and type-parameter serializers.
 */
package app.util;

import serialization.ValueSerializer;

public interface SerializerSet extends ValueSerializer
{
	ValueSerializer[] childSerializers();

	ValueSerializer[] typeParametersSerializers();
}
