/*
 * Runtime-retained qualifier that separates injected bindings of the same type.
 */
package fr.cybefen.www.dagger2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityContext {
}
