package fr.cybefen.www.listener.details;

/*
 * Face share listener.
 */
public interface FaceShareListener {

    /**
     * Only the position arrives; the implementer resolves which share item it means.
     */
    void onFaceShareItemClicked(int position);
}
