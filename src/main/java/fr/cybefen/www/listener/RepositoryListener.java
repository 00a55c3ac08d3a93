package fr.cybefen.www.listener;

/*
 * Listener to notify when a fetch in the repository is finish.
 */
public interface RepositoryListener<T> {

    void onFetchComplete(T data);

    /**
     * MainPresenter hands failType and message straight to its default fail dialog.
     */
    void onFetchFail(FailType failType, String message);

    enum FailType {
        NETWORK,
        SERVER,
        UNAUTHORIZED,
        TEXT
    }
}
