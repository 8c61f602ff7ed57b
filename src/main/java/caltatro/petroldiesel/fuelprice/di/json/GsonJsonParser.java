/*
 * JsonParser backed by an injected Gson that reads either a single object or a JSON array turned
 * into a List.
 */
package caltatro.petroldiesel.fuelprice.di.json;

import com.google.gson.Gson;

import java.io.StringReader;
import java.util.Arrays;
import java.util.List;

public class GsonJsonParser implements JsonParser {
    private final Gson gson;

    public GsonJsonParser(Gson gson) {
        this.gson = gson;
    }

    @Override
    public <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(new StringReader(json), clazz);
    }

    @Override
    public <T> List<T> fromJsonList(String json, Class<T[]> clazz) {
        // Arrays.asList gives a fixed-size list backed by the parsed array.
        return Arrays.asList(gson.fromJson(new StringReader(json), clazz));
    }
}
