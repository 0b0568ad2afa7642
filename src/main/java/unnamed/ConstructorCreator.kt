package unnamed

/** Another name the code gives EnumSetFactory (the drop address edit's kind 0). */
typealias ConstructorCreator = EnumSetFactory
