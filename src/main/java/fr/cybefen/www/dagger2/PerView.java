/*
 * Runtime-retained scope; scoped bindings live as long as the component that bears it.
 */
package fr.cybefen.www.dagger2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface PerView {
}
