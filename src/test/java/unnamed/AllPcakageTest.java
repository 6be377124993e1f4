package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import org.junit.Test;

/** A plan entry read from the server's JSON keeps its keys, and Java reads it through the lower-case accessors. */
public class AllPcakageTest {
    @Test
    public void jsonRoundTripThroughLowerCaseAccessors() {
        Gson gson = new Gson();
        AllPcakage plan = gson.fromJson("{\"a_name\":\"Guitar\",\"a_price\":\"499\",\"a_likes\":3,\"validity\":12}", AllPcakage.class);
        assertEquals("Guitar", plan.getaName());
        assertEquals("499", plan.getaPrice());
        assertEquals("499", plan.getAPrice());
        assertEquals(Integer.valueOf(3), plan.getaLikes());
        assertNull(plan.getaThumb());

        plan.setaPrice("399");
        AllPcakage back = gson.fromJson(gson.toJson(plan), AllPcakage.class);
        assertEquals("399", back.getaPrice());
        assertEquals(Integer.valueOf(12), back.getValidity());
    }
}
