package unnamed

/** One entry of an address list in an answer; its readers only check that one is there. */
class AddressItem
