package unnamed

/** Another name the code gives PermissionNames. */
typealias PermissionUtils = PermissionNames
