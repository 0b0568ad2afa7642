package unnamed

/** The package list's host for one agency row: a tap on a package asks its price for [owner]'s agency. */
class PackageSelectionCallback(val owner: AgentItemViewModel) : PackageSelectionHost
