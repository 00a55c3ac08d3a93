/*
 * Runtime-retained scope; ActivityComponent carries it, so its scoped bindings are per component.
 */
package fr.cybefen.www.dagger2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
