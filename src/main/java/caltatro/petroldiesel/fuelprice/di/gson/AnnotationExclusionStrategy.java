/*
 * Gson exclusion rule that skips every field carrying the FieldQualifier annotation and never
 * excludes a whole class.
 */
package caltatro.petroldiesel.fuelprice.di.gson;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import caltatro.petroldiesel.fuelprice.di.qualifier.FieldQualifier;

public final class AnnotationExclusionStrategy implements ExclusionStrategy {
    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        // This check can see the annotation only because FieldQualifier has runtime retention.
        return f.getAnnotation(FieldQualifier.class) != null;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
