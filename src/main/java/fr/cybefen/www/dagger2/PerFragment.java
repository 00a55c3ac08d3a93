/*
 * Runtime-retained scope; a component bearing it keeps one instance per scoped binding.
 */
package fr.cybefen.www.dagger2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Retention(RetentionPolicy.RUNTIME)
@Scope
public  @interface PerFragment {
}
