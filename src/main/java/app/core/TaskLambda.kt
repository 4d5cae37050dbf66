/*
 * Bundles many unrelated no-argument tasks into one Function0: kind picks the body, and target and
 * payload supply its two inputs, whose expected types differ for each kind. Callers build an
 * instance with a kind and matching arguments, and invoke casts them, so a wrong type fails at
 * call time. Kinds 0, 1, 2 and 4 run side effects through performAction and return Unit, and kinds
 * 11 and 12 delegate to createDescriptor. The other kinds compute a value such as a file path, a
 * parsed JSON object, an error transformer or a name-to-index map.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.view.View
import androidx.lifecycle.z0_2
import app.ads2.ConditionHolder
import base.ActivityHost
import builders.DescriptorBuildLambda
import checks.NamingChecks
import collections.EmptyMaps
import collections.Lists
import collections.Maps
import com.velvovik.adapters.exchange.rendering.models.internal.b_2
import com.galvovan.wallpapers.main.FavoriteActivity
import com.galvovan.wallpapers.main.PremiumActivity
import com.galvovan.wallpapers.main.SearchActivity
import composite.CompositeErrorTransformer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import inject.ValueProvider
import items.ItemSource
import items.MarkedItem
import java.io.File
import java.nio.charset.StandardCharsets
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.Json
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import logging.ErrorLogger
import models.ItemModel
import org.json.JSONObject
import reflect.TypeRef
import resolver.ValueResolver
import serial.SerializationFailure
import serialization.EnumValuesDescriptor
import serialization.EnumValuesSerializer
import serialization.SerializerFactoryHolder
import serialization.SerializerWrapper
import state.StateSnapshot
import storage.CursorHolder
import storage.RawJsonStore
import tasks.TaskEntry
import tasks.TaskRunner
import transform.DefaultErrorTransformer
import transformer.ErrorTransformer
import util.Casts

/** Shared no-argument lambda; [kind] selects which body runs. */
class TaskLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Builds the enum descriptor for kinds 11 and 12, and any kind other than 11 takes the second
     * branch.
     */
    fun createDescriptor(): SerialDescriptor {
        when (kind) {
            11 -> {
                val serializer = target as EnumValuesSerializer
                // A descriptor already set on the serializer is returned as it is; otherwise one
                // named by payload is built with one element per enum value, in the order of
                // values, each added with false.
                var descriptor = serializer.customDescriptor
                if (descriptor == null) {
                    val name = payload as String
                    val values = serializer.values
                    val created = EnumValuesDescriptor(name, values.size)
                    descriptor = created
                    for (value in values) {
                        created.addElement(value.name, false)
                    }
                }
                return descriptor
            }

            else -> {
                // Here the roles swap: target is the serial name and payload is the enum
                // serializer, and the result has ENUM kind and no type-parameter descriptors.
                return kotlin.jvm.internal.k_2.a0(
                    target as String,
                    SerialKind.ENUM,
                    arrayOf<SerialDescriptor>(),
                    DescriptorBuildLambda(payload as EnumValuesSerializer, 5)
                )
            }
        }
    }

    /**
     * Kinds 0, 1, 2 and 4 share one path because performAction sends kind 4, like any kind above
     * 2, to its View.OnClickListener branch.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                performAction()
                return Unit
            }

            1 -> {
                performAction()
                return Unit
            }

            2 -> {
                performAction()
                return Unit
            }

            3 -> {
                // Advance the shared index to the next marked item, if any.
                val index = target as Ref.IntRef
                val source = payload as ItemSource
                // The index stops on the marked item rather than past it, so a second call without
                // advancing returns the same value; for items [A, Marked(x)] starting at 0 the
                // loop stops at 1 and returns x.
                while (index.element < source.items().size && source.items()[index.element] !is MarkedItem) {
                    index.element++
                }
                val element = Lists.elementOrNull(index.element, source.items())
                // Any element that is not a MarkedItem, including null, yields null.
                val marked = element as? MarkedItem
                return marked?.value
            }

            4 -> {
                performAction()
                return Unit
            }

            5 -> {
                return (target as ConditionHolder).condition.test(payload as StateSnapshot)
            }

            6 -> {
                val runner = target as TaskRunner
                val entry = payload as TaskEntry
                // complete runs after run, so it receives the value the state holds once run has
                // returned, while the run's own result is what goes back to the caller.
                val result = runner.run(entry.state)
                entry.complete(entry.state.value)
                return result
            }

            7 -> {
                val filesDir = (target as Context).filesDir
                // For payload "home" this gives divkit_optimized_viewpool_profile_home.json inside
                // the app's files directory; only the File path is made and nothing is created on
                // disk.
                val fileName = String.format("divkit_optimized_viewpool_profile_%s.json", payload as String)
                return File(filesDir, fileName)
            }

            8 -> {
                val holder = target as CursorHolder
                // Reading is refused once the holder is closed, before the cursor is touched.
                if (holder.closed) {
                    throw IllegalStateException("Data no longer valid!")
                }
                val store = payload as RawJsonStore
                val cursor: Cursor = holder.cursor
                val blob = cursor.getBlob(RawJsonStore.columnIndex(store, cursor, "raw_json_data"))
                // The raw_json_data column is read as bytes and decoded as UTF-8, and JSONObject
                // throws JSONException if the text is not a JSON object.
                return JSONObject(String(blob, StandardCharsets.UTF_8))
            }

            9 -> {
                // Without a provider only the default transformer is built; with one, the
                // composite holds the provided transformer first and the default one second.
                val provider = target as ValueProvider?
                if (provider == null) {
                    DefaultErrorTransformer.DEFAULT
                    val pair = payload as b_2
                    return DefaultErrorTransformer(pair.b as ErrorLogger, pair.c as ValueResolver)
                } else {
                    CompositeErrorTransformer.DEFAULT
                    val transformers = arrayOfNulls<ErrorTransformer>(2)
                    transformers[0] = provider.get() as ErrorTransformer
                    DefaultErrorTransformer.DEFAULT
                    val pair = payload as b_2
                    transformers[1] = DefaultErrorTransformer(pair.b as ErrorLogger, pair.c as ValueResolver)
                    return CompositeErrorTransformer(transformers)
                }
            }

            10 -> {
                val serializer = (target as SerializerFactoryHolder).factory(payload as TypeRef)
                return SerializerWrapper(serializer)
            }

            11 -> return createDescriptor()

            12 -> return createDescriptor()

            13 -> {
                // Maps every alternative element name to its index, rejecting duplicates.
                val descriptor = target as SerialDescriptor
                val json = payload as Json
                // LinkedHashMap keeps names in the order in which the elements and their names are
                // declared.
                val map: MutableMap<String, Int> = LinkedHashMap()
                NamingChecks.verify(descriptor, json)
                val count = descriptor.elementsCount
                for (index in 0 until count) {
                    val annotations = descriptor.getElementAnnotations(index)
                    val matching = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is JsonNames) {
                            matching.add(annotation)
                        }
                    }
                    // An element with zero or several JsonNames annotations contributes no
                    // names.
                    val alternativeNames = (if (matching.size == 1) matching[0] else null) as JsonNames?
                    if (alternativeNames != null) {
                        val names = alternativeNames.names
                        if (names != null) {
                            // For element 0 with JsonNames("a", "b") and element 1 with
                            // JsonNames("c"), the map becomes {a=0, b=0, c=1}; if element 1 also
                            // listed "a", the lookup finds 0 and the failure names both
                            // properties.
                            for (name in names) {
                                if (map.containsKey(name)) {
                                    val message = com.ironsource.adapters.admob.banner.g_2.l(
                                        "The suggested name '", name, "' for property "
                                    ).append(descriptor.getElementName(index))
                                        .append(" is already one of the names for property ")
                                        .append(descriptor.getElementName((Maps.valueFor(name, map) as Number).toInt()))
                                        .append(" in ").append(descriptor).toString()
                                    throw SerializationFailure(message, 1)
                                }
                                map[name] = index
                            }
                        }
                    }
                }
                // An empty result is swapped for the shared EmptyMaps.EMPTY instead of the new
                // map.
                return if (map.isEmpty()) EmptyMaps.EMPTY else map
            }

            else -> {
                val descriptor = target as SerialDescriptor
                val count = descriptor.elementsCount
                val names = arrayOfNulls<String>(count)
                if (count > 0) {
                    descriptor.getElementName(0)
                    Casts.check(payload)
                    throw NullPointerException()
                }
                return names
            }
        }
    }

    /**
     * Runs the side effects of kinds 0 to 2, and in its last branch handles any other kind by
     * clicking the payload view through target.
     */
    @Suppress("UNCHECKED_CAST")
    fun performAction() {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 build a PremiumActivity intent with the favorites or search
                // activity as its context, but the host in payload starts it.
                val intent = Intent(target as FavoriteActivity, PremiumActivity::class.java)
                (payload as ActivityHost).startActivity(intent)
            }

            1 -> {
                val intent = Intent(target as SearchActivity, PremiumActivity::class.java)
                (payload as ActivityHost).startActivity(intent)
            }

            2 -> {
                ((target as z0_2).f as Function1<ItemModel, Any?>).invoke(payload as ItemModel)
            }

            else -> {
                (target as View.OnClickListener).onClick(payload as View)
            }
        }
    }
}
