package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import org.junit.Test;

/** Rules of a ride that moves on by itself: the nearest free driver, the fare from the distance driven. */
public class TripFlowTest {

    private static JsonObject ride(State state, String type) {
        JsonObject r = new JsonObject();
        r.addProperty("id", "501");
        r.addProperty("user", "usr-asha-1001");
        r.addProperty("vehicle_type", type);
        r.addProperty("pick_lat", 13.0801);
        r.addProperty("pick_lng", 80.2712);
        r.addProperty("drop_lat", 13.0601);
        r.addProperty("drop_lng", 80.2712);
        state.requests.put("501", r);
        return r;
    }

    @Test
    public void aRideIsAcceptedDrivenAndBilledFromItsDistance() {
        System.setProperty("stub.clock.hour", "12");
        State state = State.load(State.seedPath());
        JsonObject r = ride(state, "mini");
        assertEquals("accepted", TripFlow.step(state, r));
        // d101 is the free mini nearest the pickup, and is taken.
        assertEquals("d101", r.get("driver_id").getAsString());
        assertFalse(state.db.get("drivers/d101/is_available").getAsBoolean());
        String status = "accepted";
        for (int i = 0; i < 20 && !status.equals("completed"); i++) status = TripFlow.step(state, r);
        assertEquals("completed", status);
        double km = r.get("total_distance").getAsDouble();
        // 0.02 degrees of latitude is about 2.22 km.
        assertEquals(2.22, km, 0.01);
        double minutes = Math.ceil(km / TripFlow.KM_PER_MINUTE);
        JsonObject bill = r.getAsJsonObject("requestBill").getAsJsonObject("data");
        assertEquals(40.0 + Math.round(km * 11.0 * 100) / 100.0 + minutes * 1.0, bill.get("total_amount").getAsDouble(), 0.01);
        assertTrue(state.db.get("drivers/d101/is_available").getAsBoolean());
        assertEquals("completed", state.db.get("trips/501/trip_status").getAsString());
    }

    @Test
    public void atNightTheTripWaitsForTheRidersPhoto() {
        System.setProperty("stub.clock.hour", "23");
        try {
            State state = State.load(State.seedPath());
            JsonObject r = ride(state, "mini");
            String status = "";
            for (int i = 0; i < 5 && !status.equals("photo_requested"); i++) status = TripFlow.step(state, r);
            assertEquals("photo_requested", status);
            assertEquals("photo_requested", TripFlow.step(state, r));
            r.addProperty("photo_uploaded", true);
            assertEquals("started", TripFlow.step(state, r));
        } finally {
            System.setProperty("stub.clock.hour", "12");
        }
    }
}
