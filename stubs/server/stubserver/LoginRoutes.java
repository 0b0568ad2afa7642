package stubserver;

// Part of the replacement server (a stand-in for the app's backend).

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Login and sign-up: {@code user/sendotp}, {@code user/signin}, {@code user/signup},
 * {@code user/logout}.
 *
 * <p>{@code POST user/sendotp} (phone_number, country_code) makes a 4-digit code for the number,
 * valid 5 minutes; it is written to the console (there is no SMS) and kept in the state
 * ({@link State#currentOtp}).
 *
 * <p>{@code POST user/signin} (phone_number, country_code, otp, device_info_hash, is_primary)
 * checks the code: a wrong or expired one is a 422 on {@code otp}. The answer, read by the app's
 * OtpViewModel:
 * <ul>
 *   <li>a registered number: {@code access_token} and {@code token_type} at the top level (as
 *   {@code auth/token} gives them) and {@code data} = {new_user: false, user: {...}};</li>
 *   <li>a new number: no token, {@code data} = {new_user: true, phone_number, country_code}; the
 *   number may then sign up.</li>
 * </ul>
 *
 * <p>{@code POST user/signup} (multipart: firstname, phone_number, country_code, email?,
 * referral_code?, device_info_hash, device_type, is_primary, optional file part
 * {@code profile_pic}) stores the user of a number that passed the OTP check and answers
 * {@code data} = {client_id, client_secret}, which {@code auth/token} turns into a token.
 *
 * <p>{@code GET user/logout} withdraws the token it came with.
 */
final class LoginRoutes {
    private LoginRoutes() {}

    static void register(StubServer server) {
        server.route("POST", "user/sendotp", (req, state) -> {
            String phone = phone(req.require("phone_number"));
            String code = req.require("country_code");
            String otp = state.issueOtp(code, phone);
            System.out.println("OTP for " + code + " " + phone + ": " + otp);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("phone_number", phone);
            data.put("country_code", code);
            return Reply.ok("OTP sent", data);
        });

        server.route("POST", "user/signin", (req, state) -> {
            String phone = phone(req.require("phone_number"));
            String code = req.require("country_code");
            String otp = req.require("otp");
            if (!state.checkOtp(code, phone, otp)) {
                throw ApiError.invalid("otp", "The OTP is invalid or has expired.");
            }
            JsonObject user = state.userByPhone(code, phone);
            Map<String, Object> data = new LinkedHashMap<>();
            if (user == null) {
                data.put("new_user", true);
                data.put("phone_number", phone);
                data.put("country_code", code);
                return Reply.ok("Verified, please sign up", data);
            }
            State.Token token = state.tokenForUser(user.get("slug").getAsString());
            data.put("new_user", false);
            data.put("user", user);
            return Reply.ok("Logged in", data)
                    .with("token_type", State.TOKEN_TYPE)
                    .with("expires_in", State.TOKEN_TTL)
                    .with("access_token", token.value());
        });

        server.route("POST", "user/signup", (req, state) -> {
            Multipart form = Multipart.of(req);
            String name = field(form, "firstname");
            String phone = phone(field(form, "phone_number"));
            String code = field(form, "country_code");
            if (state.userByPhone(code, phone) != null) {
                throw ApiError.invalid("phone_number", "The phone number has already been taken.");
            }
            if (!state.isVerified(code, phone)) {
                throw ApiError.invalid("phone_number", "The phone number is not verified by OTP.");
            }
            String email = form.fields.getOrDefault("email", "").trim();
            if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw ApiError.invalid("email", "The email must be a valid email address.");
            }
            JsonObject user = new JsonObject();
            user.addProperty("slug", state.newUserSlug());
            user.addProperty("firstname", name);
            user.addProperty("phone_number", phone);
            user.addProperty("country_code", code);
            user.addProperty("email", email);
            user.addProperty("referral_code", form.fields.getOrDefault("referral_code", "").trim());
            user.addProperty("device_type", form.fields.getOrDefault("device_type", ""));
            Multipart.FilePart pic = form.files.get("profile_pic");
            if (pic != null) {
                if (pic.data().length == 0) throw ApiError.invalid("profile_pic", "The profile pic is empty.");
                user.addProperty("profile_pic", pic.filename());
                user.addProperty("profile_pic_bytes", pic.data().length);
            }
            state.addUser(user);
            JsonObject client = state.addClient(user.get("slug").getAsString());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("client_id", client.get("client_id").getAsString());
            data.put("client_secret", client.get("client_secret").getAsString());
            return Reply.ok("Registered", data);
        });

        server.route("GET", "user/logout", (req, state) -> {
            String[] parts = req.header("Authorization").trim().split("\\s+", 2);
            state.revoke(parts[1]);
            return Reply.ok("Logged out", null);
        });
    }

    /** Digits only, 6 to 15 of them; otherwise a 422 on phone_number. */
    private static String phone(String value) {
        String digits = value.trim();
        if (!digits.matches("[0-9]{6,15}")) {
            throw ApiError.invalid("phone_number", "The phone number must be 6 to 15 digits.");
        }
        return digits;
    }

    private static String field(Multipart form, String name) {
        String v = form.fields.get(name);
        if (v == null || v.isBlank()) {
            throw ApiError.invalid(name, "The " + name.replace('_', ' ') + " field is required.");
        }
        return v.trim();
    }
}
