package fr.cybefen.www.dagger2;

import javax.inject.Qualifier;

/**
 * Qualifier annotation for the application context
 */
@Qualifier
public @interface ApplicationContext {
}
