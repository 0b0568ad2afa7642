package unnamed

/** What a promo row reaches its dialog through: the list's row holder. */
typealias PromoCodeCallback = PromoCodeAdapter
