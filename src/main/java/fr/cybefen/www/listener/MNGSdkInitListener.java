package fr.cybefen.www.listener;

/*
 * Listener to notify when the Mediation SDK is initialised.
 */
public interface MNGSdkInitListener {

    void onSdkInitialized();

    /**
     * Failure carries no argument, so callers cannot tell why initialisation failed.
     */
    void onSdkFail();
}
