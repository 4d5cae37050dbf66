// R8 grab-bag of static helpers that landed in this package (not the Kotlin runtime): DivKit template fields, Guava-like map equality,
// kotlinx.serialization's descriptor builder.
package kotlin.jvm.internal;

import fields.TemplateField;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlin.jvm.functions.Function3;
import org.json.JSONObject;
import templates.ParseContext;

public final class k_2 {
    // DivKit Field.resolveOptional: an overriding key in data wins, then the field's own value, then the key it refers to.
    public static Object F1(TemplateField field, ParseContext env, String key, JSONObject data, Function3<String, JSONObject, ParseContext, ?> reader) {
        if (field.overridable && data.has(key)) return reader.invoke(key, data, env);
        if (field.value != null) return field.value;
        return field.reference == null ? null : reader.invoke(field.reference, data, env);
    }

    // Guava Maps.equalsImpl
    public static boolean C0(Object other, Map<?, ?> map) {
        return other == map || other instanceof Map && map.entrySet().equals(((Map<?, ?>) other).entrySet());
    }

    // kotlinx.serialization buildSerialDescriptor
    public static SerialDescriptor a0(String name, SerialKind kind, SerialDescriptor[] typeParameters, Function1<ClassSerialDescriptorBuilder, Unit> builder) {
        return SerialDescriptorsKt.buildSerialDescriptor(name, kind, typeParameters, builder);
    }
}
