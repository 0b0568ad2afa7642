package unnamed

/** Key parameters in their serialized form: a key template. */
class KeyTemplateSerialization private constructor(val template: KeyTemplateProto) {
    companion object {
        @JvmStatic
        fun create(template: KeyTemplateProto): KeyTemplateSerialization = KeyTemplateSerialization(template)
    }
}
