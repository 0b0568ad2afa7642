package unnamed

/**
 * The model behind a phone or country field that PhoneNumberWatcher keeps "+"-prefixed:
 * [phoneNumber] receives the field's text after each rewrite, and [prefixFlag] picks how a text
 * that already starts with "+" is handled (true: written back, with the cursor moved to the end).
 */
interface PhoneInputModel {
    val prefixFlag: ObservableFlag
    val phoneNumber: ObservableString
}
