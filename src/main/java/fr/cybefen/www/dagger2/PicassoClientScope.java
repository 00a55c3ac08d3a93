package fr.cybefen.www.dagger2;

import javax.inject.Qualifier;

/**
 * Qualifier annotation for the {@link okhttp3.OkHttpClient} dedicated to {@link com.squareup.picasso.Picasso}.
 */
@Qualifier
public @interface PicassoClientScope {
}
