package unnamed

/** What the settings parser is handed along with the JSON; it reads nothing from it. */
interface EventRegistry
