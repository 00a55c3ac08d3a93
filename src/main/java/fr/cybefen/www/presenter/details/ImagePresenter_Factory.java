/*
 * Dagger factory for the argument-less ImagePresenter; create returns one shared instance cast to
 * any V, and each get builds a new presenter.
 */
package fr.cybefen.www.presenter.details;

import dagger.internal.Factory;

import fr.cybefen.www.contract.image.ImageContract;

public final class ImagePresenter_Factory<V extends ImageContract.View> implements Factory<ImagePresenter<V>> {
  private static final ImagePresenter_Factory INSTANCE = new ImagePresenter_Factory();

  @Override
  public ImagePresenter<V> get() {
    return new ImagePresenter<V>();
  }

  public static <V extends ImageContract.View> ImagePresenter_Factory<V> create() {
    return (ImagePresenter_Factory<V>) INSTANCE;
  }
}
