/*
 * Reads one named field out of a JSONObject, and an integer kind fixes both the shape it expects
 * and the default it falls back to. invoke is the entry point. It sorts each kind into a group and
 * hands off to readDuration for expression fields or readList for arrays. References with defaults
 * go to readValueRef or readStateRef, descriptors go to readDescriptor, and single objects go
 * straight to JsonParser. Each path hands the ParseContext's logger to JsonParser, and
 * object-valued reads also pass the context itself. An instance holds nothing but its kind.
 */
package app.ads2

import environment.ParseContext
import expressions.Duration
import org.json.JSONObject
import parsing.JsonParser
import parsing.ParseFlag
import parsing.ParseMode

// Each instance reads one field shape from a JSON object; `kind` selects which.
class JsonFieldReader(val kind: Int) : Function3<String, JSONObject, ParseContext, Any?> {
    /**
     * Callers use these as three-argument functions taking a key, an object and a context; the
     * number given to each is the kind that invoke and the helpers switch on.
     */
    companion object {
        val integerReader = JsonFieldReader(0)
        val colorReader = JsonFieldReader(1)
        val valueRefReader = JsonFieldReader(2)
        val booleanReader = JsonFieldReader(3)
        val detailReader = JsonFieldReader(4)
        val featureReader = JsonFieldReader(5)
        val altValueRefReader = JsonFieldReader(6)
        val listEntriesReader = JsonFieldReader(7)
        val settingReader = JsonFieldReader(8)
        val fragmentReader = JsonFieldReader(9)
        val descriptorReader = JsonFieldReader(10)
        val altDescriptorReader = JsonFieldReader(11)
        val valueKindsReader = JsonFieldReader(12)
        val segmentsReader = JsonFieldReader(14)
        val recordsReader = JsonFieldReader(15)
        val nodesReader = JsonFieldReader(16)
        val nodeReader = JsonFieldReader(17)
        val visibilityReader = JsonFieldReader(18)
        val sectionReader = JsonFieldReader(19)
        val contentReader = JsonFieldReader(20)
        val attachmentReader = JsonFieldReader(21)
        val textReader = JsonFieldReader(22)
        val stateRefReader = JsonFieldReader(23)
        val linkReader = JsonFieldReader(24)
        val altStateRefReader = JsonFieldReader(25)
        val layoutColorReader = JsonFieldReader(26)
        val modeReader = JsonFieldReader(27)
        val altLayoutColorReader = JsonFieldReader(28)
        val layoutIntegerReader = JsonFieldReader(29)
    }

    /**
     * Kinds 10 and 11 both come here and read the same DescriptorData type with no default, so the
     * two instances act alike and the result stays nullable.
     */
    fun readDescriptor(key: String, json: JSONObject, env: ParseContext): DescriptorData? {
        return JsonParser.readOptional<DescriptorData>(json, key, DescriptorData.creator, env.logger, env)
    }

    /**
     * Kind 2 falls back to VALUE_REF_DEFAULT when readOptional gives null, and any other kind (6,
     * from invoke) falls back to ALT_VALUE_REF_DEFAULT; the non-null return type means a default
     * always replaces null.
     */
    fun readValueRef(key: String, json: JSONObject, env: ParseContext): ValueRef {
        val valueRef = JsonParser.readOptional<ValueRef>(json, key, ValueRef.creator, env.logger, env)
        return when (kind) {
            2 -> valueRef ?: VisualElement.VALUE_REF_DEFAULT
            else -> valueRef ?: VisualElement.ALT_VALUE_REF_DEFAULT
        }
    }

    /**
     * Same pattern as readValueRef: kind 23 falls back to STATE_REF_DEFAULT and any other kind
     * (25, from invoke) to ALT_STATE_REF_DEFAULT.
     */
    fun readStateRef(key: String, json: JSONObject, env: ParseContext): StateRef {
        val stateRef = JsonParser.readOptional<StateRef>(json, key, StateRef.creator, env.logger, env)
        return when (kind) {
            23 -> stateRef ?: SecondaryElement.STATE_REF_DEFAULT
            else -> stateRef ?: SecondaryElement.ALT_STATE_REF_DEFAULT
        }
    }

    /**
     * No list kind has a default, so each may return null. Kinds 7, 14 and 15 build objects with
     * the element type's creator and the context. Kind 16 reaches the else branch and reads Node
     * items.
     */
    fun readList(key: String, json: JSONObject, env: ParseContext): List<*>? {
        return when (kind) {
            7 -> {
                JsonParser.readOptionalList<ListEntry>(json, key, ListEntry.creator, env.logger, env)
            }
            // Unlike the object lists, items here are strings mapped through ValueKind.fromString
            // and checked by a validator, and no context is passed.
            12 -> {
                val fromString = ValueKind.fromString
                val validator = VisualElement.VALUE_KIND_LIST_VALIDATOR
                val logger = env.logger
                JsonParser.readOptionalValueList(json, key, fromString, validator, logger)
            }
            14 -> {
                JsonParser.readOptionalList<Segment>(json, key, Segment.creator, env.logger, env)
            }
            15 -> {
                JsonParser.readOptionalList<DataRecord>(json, key, DataRecord.creator, env.logger, env)
            }
            else -> {
                JsonParser.readOptionalList<Node>(json, key, Node.creator, env.logger, env)
            }
        }
    }

    /**
     * Returns expression-valued fields. Where a kind has a fallback, the same default goes to
     * JsonParser and is used again if the parser returns null. Kinds 22, 24 and 27 pass no default
     * and can return null.
     */
    fun readDuration(key: String, json: JSONObject, env: ParseContext): Duration? {
        val toInteger = ParseMode.TO_INTEGER
        val toColor = ParseMode.TO_COLOR
        when (kind) {
            0 -> {
                val validator = VisualElement.INTEGER_VALIDATOR
                val logger = env.logger
                val fallback = VisualElement.INTEGER_DEFAULT
                // The integer kinds are the only ones here that pass a validator along with the
                // conversion.
                val parsed = JsonParser.readValidatedExpression(json, key, toInteger, validator, logger, fallback, ParseFlag.INTEGER)
                return parsed ?: fallback
            }
            // Kinds 1, 26 and 28 run the same color conversion and differ only in the default:
            // VisualElement's COLOR_DEFAULT, LayoutElement's COLOR_DEFAULT, or LayoutElement's
            // ALT_COLOR_DEFAULT.
            1 -> {
                val logger = env.logger
                val fallback = VisualElement.COLOR_DEFAULT
                val parsed = JsonParser.readExpression(json, key, toColor, logger, fallback, ParseFlag.COLOR)
                return parsed ?: fallback
            }
            3 -> {
                val toBoolean = ParseMode.TO_BOOLEAN
                val logger = env.logger
                val fallback = VisualElement.BOOLEAN_DEFAULT
                val parsed = JsonParser.readExpression(json, key, toBoolean, logger, fallback, ParseFlag.BOOLEAN)
                return parsed ?: fallback
            }
            // Strings are mapped with Visibility.fromString and typed by VISIBILITY_TYPE_HELPER
            // instead of a ParseFlag.
            18 -> {
                val fromString = Visibility.fromString
                val logger = env.logger
                val fallback = VisualElement.VISIBILITY_DEFAULT
                val parsed = JsonParser.readExpression(json, key, fromString, logger, fallback, VisualElement.VISIBILITY_TYPE_HELPER)
                return parsed ?: fallback
            }
            // Text is read with no conversion function and no default.
            22 -> return JsonParser.readPlainExpression(json, key, env.logger, ParseFlag.TEXT)
            24 -> {
                return JsonParser.readConvertedExpression(json, key, ParseMode.TO_LINK, env.logger, ParseFlag.LINK)
            }
            26 -> {
                val logger = env.logger
                val fallback = LayoutElement.COLOR_DEFAULT
                val parsed = JsonParser.readExpression(json, key, toColor, logger, fallback, ParseFlag.COLOR)
                return parsed ?: fallback
            }
            27 -> {
                // Mode strings go through Mode.fromString with a type helper and no default.
                return JsonParser.readMappedExpression(json, key, Mode.fromString, env.logger, LayoutElement.MODE_TYPE_HELPER)
            }
            28 -> {
                val logger = env.logger
                val fallback = LayoutElement.ALT_COLOR_DEFAULT
                val parsed = JsonParser.readExpression(json, key, toColor, logger, fallback, ParseFlag.COLOR)
                return parsed ?: fallback
            }
            else -> {
                // Reached by kind 29 from invoke; it matches kind 0 except that LayoutElement
                // supplies the validator and default.
                val validator = LayoutElement.INTEGER_VALIDATOR
                val logger = env.logger
                val fallback = LayoutElement.INTEGER_DEFAULT
                val parsed = JsonParser.readValidatedExpression(json, key, toInteger, validator, logger, fallback, ParseFlag.INTEGER)
                return parsed ?: fallback
            }
        }
    }

    /**
     * Dispatches on kind. Kinds not listed, such as 29, fall to readDuration, whose own else
     * branch reads a LayoutElement integer.
     */
    override fun invoke(key: String, json: JSONObject, env: ParseContext): Any? {
        return when (kind) {
            0, 1, 3, 18, 22, 24, 26, 27, 28 -> readDuration(key, json, env)
            2, 6 -> readValueRef(key, json, env)
            4 -> {
                return JsonParser.readOptional<Detail>(json, key, Detail.creator, env.logger, env)
            }
            5 -> {
                return JsonParser.readOptional<Feature>(json, key, Feature.creator, env.logger, env)
            }
            7, 12, 14, 15, 16 -> readList(key, json, env)
            8 -> {
                return JsonParser.readOptional<Setting>(json, key, Setting.creator, env.logger, env)
            }
            9 -> {
                return JsonParser.readOptional<Fragment>(json, key, Fragment.creator, env.logger, env)
            }
            10, 11 -> readDescriptor(key, json, env)
            13 -> {
                // Reads a plain String through the default validator, passing neither logger nor
                // context.
                JsonParser.readValue<String>(json, key, JsonParser.defaultValidator)
            }
            17 -> {
                return JsonParser.readOptional<Node>(json, key, Node.creator, env.logger, env)
            }
            19 -> {
                // Section is the only single-object field here given a default, so this kind does
                // not return null when readOptional does.
                return JsonParser.readOptional<Section>(json, key, Section.creator, env.logger, env) ?: VisualElement.SECTION_DEFAULT
            }
            20 -> {
                // Content is the one object field read with readObject rather than readOptional,
                // and no logger is passed.
                return JsonParser.readObject<Content>(json, key, Content.creator, env)
            }
            21 -> {
                return JsonParser.readOptional<Attachment>(json, key, Attachment.creator, env.logger, env)
            }
            23, 25 -> readStateRef(key, json, env)
            else -> readDuration(key, json, env)
        }
    }
}
