/*
 * Runtime-visible marker for fields, which AnnotationExclusionStrategy reads to keep those fields
 * out of Gson serialisation and parsing.
 */
package caltatro.petroldiesel.fuelprice.di.qualifier;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldQualifier {
    
}
