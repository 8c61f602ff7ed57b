/*
 * Parses JSON text into one object of a class, or into a list of that class's elements.
 */
package caltatro.petroldiesel.fuelprice.di.json;

import java.util.List;

public interface JsonParser {
    <T> T fromJson(String json, Class<T> clazz);
    <T> List<T> fromJsonList(String json, Class<T[]> clazz);
}
