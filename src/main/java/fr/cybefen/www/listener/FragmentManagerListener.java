/*
 * Contract for asking a host to display a fragment by its class. Callers can optionally pass
 * arguments as a Bundle, choose whether the transaction is added to the back stack, and choose
 * whether it is animated.
 */
package fr.cybefen.www.listener;

import android.os.Bundle;

public interface FragmentManagerListener {

    void showFragment(Class aClass);

    void showFragment(Class aClass, Bundle extras);

    void showFragment(Class aClass, Boolean addToBackStack);

    void showFragment(Class aClass, Bundle extras, Boolean addToBackStack);

    void showFragment(Class aClass, Bundle extras, Boolean addToBackStack, Boolean animate);
}
