/*
 * Gson fills one instance from either answer: user/promocode sets the promocode list and
 * user/promoapply sets user, and a key the answer lacks leaves its field null. Each Promocode and
 * the User carry the same trio of promo_type, amount and percentage, with the amounts kept as
 * text. A caller therefore reads promo_type first to know which of the two strings holds the
 * discount.
 */
package com.aldania.client.connection.responseModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The data of user/promocode (the codes offered for a trip type) and of user/promoapply (the
 * applied code's discount in {@link User}). promo_type 2 is a percentage, any other a flat amount.
 */
public class PromoCodeModel {
    @SerializedName("promocode")
    private List<Promocode> promocode;
    @SerializedName("user")
    private User user;

    public List<Promocode> getPromocode() {
        return promocode;
    }

    public User getUser() {
        return user;
    }

    public static class Promocode {
        @SerializedName("promo_code")
        private String promoCode;
        @SerializedName("select_offer_option_title")
        private String selectOfferOptionTitle;
        @SerializedName("description")
        private String description;
        @SerializedName("promo_icon")
        private String promoIcon;
        /**
         * 2 selects percentage and any other value selects amount: promo_type 2 with percentage
         * "10" is a 10 percent offer, while promo_type 1 with amount "50" is a flat 50.
         */
        @SerializedName("promo_type")
        private Integer promoType;
        @SerializedName("amount")
        private String amount;
        @SerializedName("percentage")
        private String percentage;
        @SerializedName("country_symbol")
        private String countrySymbol;

        public String getPromoCode() {
            return promoCode;
        }

        public String getSelectOfferOptionTitle() {
            return selectOfferOptionTitle;
        }

        public String getDescription() {
            return description;
        }

        public String getPromoIcon() {
            return promoIcon;
        }

        public Integer getPromoType() {
            return promoType;
        }

        /**
         * Type, amount and percentage have setters, so a caller may rewrite them after parsing;
         * the code, texts and icon stay as parsed.
         */
        public void setPromoType(Integer promoType) {
            this.promoType = promoType;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getPercentage() {
            return percentage;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

        public String getCountrySymbol() {
            return countrySymbol;
        }
    }

    public static class User {
        @SerializedName("amount")
        private String amount;
        /**
         * Read with the same rule as Promocode: 2 means percentage, any other value means amount.
         */
        @SerializedName("promo_type")
        private Integer promoType;
        @SerializedName("percentage")
        private String percentage;

        public String getAmount() {
            return amount;
        }

        public Integer getPromoType() {
            return promoType;
        }

        public String getPercentage() {
            return percentage;
        }
    }
}
