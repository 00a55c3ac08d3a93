/*
 * Callbacks for image clicks, identified by position, and for ad slots being loaded or removed,
 * identified by string id.
 */
package fr.cybefen.www.listener.details;

/*
 * Article details JavaScript callback.
 */
public interface ArticleDetailsJavaScriptCallback {

    void onImageClicked(int position);

    void onLoadAds(String idAds);

    void onRemoveAds(String idAds);
}
