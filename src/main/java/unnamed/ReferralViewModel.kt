package unnamed

/** Another name the code gives the referral screen's view model. */
typealias ReferralViewModel = ReferralPresenter
