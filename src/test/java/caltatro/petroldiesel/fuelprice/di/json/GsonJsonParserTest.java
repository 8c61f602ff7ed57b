/*
 * Checks that GsonJsonParser reads the app's JSON shapes: a list of cities, and a city with fuel
 * rows and dated history. It also checks that NullSafeTypeAdapterFactory turns a field of the
 * wrong JSON type into its default instead of failing. The last test shows that the parser keeps
 * the behaviour of whatever Gson it is given, using the app's provided Gson.
 */
package caltatro.petroldiesel.fuelprice.di.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import org.junit.Test;

import caltatro.petroldiesel.fuelprice.di.AppModule;
import caltatro.petroldiesel.fuelprice.di.gson.NullSafeTypeAdapterFactory;
import caltatro.petroldiesel.fuelprice.model.Ad;
import caltatro.petroldiesel.fuelprice.model.City;
import caltatro.petroldiesel.fuelprice.model.CityInfo;
import caltatro.petroldiesel.fuelprice.model.FuelByDate;
import caltatro.petroldiesel.fuelprice.model.FuelData;

public class GsonJsonParserTest {
    /**
     * Plain Gson, with no extra adapters.
     */
    private final JsonParser parser = new GsonJsonParser(new Gson());

    @Test
    public void readsTheCitiesList() {
        // Passing the array class returns a List of its elements.
        List<CityInfo> cities = parser.fromJsonList(
                "[{\"city_id\":\"58\",\"city_name\":\"Agra\",\"state_name\":\"Uttar Pradesh\"},"
                        + "{\"city_id\":\"189\",\"city_name\":\"Delhi\",\"state_name\":null}]", CityInfo[].class);

        assertEquals(2, cities.size());
        assertEquals("58", cities.get(0).getCityId());
        assertEquals("Agra", cities.get(0).getCityName());
        assertEquals("Uttar Pradesh", cities.get(0).getStateName());
        // A JSON null gives a null field, not an empty string.
        assertNull(cities.get(1).getStateName());
    }

    @Test
    public void readsACityWithDataAndHistory() {
        String fuel = "{\"company\":\"IOCL\",\"company_code\":\"iocl\",\"petrol\":\"94.72\",\"diesel\":\"87.62\","
                + "\"petrol_price_diff\":\"0.10\",\"diesel_price_diff\":\"-0.05\",\"city_id\":\"58\","
                + "\"date_formatted\":\"Dec 16, 2026\",\"date_timestamp\":\"1797379200\"}";
        // City reads its name from the keys city and state, where CityInfo used city_name and
        // state_name.
        City city = parser.fromJson("{\"city_id\":\"58\",\"city\":\"Agra\",\"state\":\"Uttar Pradesh\","
                + "\"state_id\":\"34\",\"tags\":\"\",\"data\":[" + fuel + "],\"history\":[{\"date_formatted\":"
                + "\"Dec 16, 2026\",\"date_timestamp\":\"1797379200\",\"data\":[" + fuel + "]}]}", City.class);

        assertEquals("Agra", city.getCityName());
        assertEquals("Uttar Pradesh", city.getStateName());
        FuelData data = city.getFuelData().get(0);
        assertEquals("iocl", data.getCompanyCode());
        assertEquals("94.72", data.getPetrol());
        assertEquals("-0.05", data.getDieselPriceDiff());
        FuelByDate day = city.getHistory().get(0);
        assertEquals("Dec 16, 2026", day.getDateFormatted());
        assertEquals("1797379200", day.getDateTimestamp());
        // The two rows were parsed separately, so equality here requires FuelData to compare by
        // value.
        assertEquals(data, day.getData().get(0));
    }

    @Test
    public void nullSafeFactoryReadsABadFieldAsNull() {
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullSafeTypeAdapterFactory()).create();
        // enable holds an object where a boolean is expected. With the factory it reads as false
        // instead of throwing.
        Ad ad = gson.fromJson("{\"enable\":{\"not\":\"a boolean\"},\"priority\":\"2\",\"image\":null}", Ad.class);

        assertFalse(ad.isEnable());
        assertEquals("2", ad.getPriority());
        assertNull(ad.getImage());
        // A well-formed boolean is still read normally.
        assertTrue(gson.fromJson("{\"enable\":true}", Ad.class).isEnable());
    }

    @Test
    public void parsesWithTheGsonItIsGiven() {
        // The app's Gson reads the same malformed enable as false, so it applies the same
        // null-safe handling.
        JsonParser injected = new GsonJsonParser(AppModule.provideGson());
        Ad ad = injected.fromJson("{\"enable\":{\"not\":\"a boolean\"},\"priority\":\"2\"}", Ad.class);

        assertFalse(ad.isEnable());
        assertEquals("2", ad.getPriority());
    }
}
