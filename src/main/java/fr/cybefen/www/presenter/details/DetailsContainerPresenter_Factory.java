/*
 * Supplies DetailsContainerPresenter for Dagger through one shared factory instance; each get call
 * builds a new presenter, since its constructor takes no arguments.
 */
package fr.cybefen.www.presenter.details;

import dagger.internal.Factory;

import fr.cybefen.www.contract.details.DetailsContainerContract;

public final class DetailsContainerPresenter_Factory<V extends DetailsContainerContract.View> implements Factory<DetailsContainerPresenter<V>> {
  private static final DetailsContainerPresenter_Factory INSTANCE = new DetailsContainerPresenter_Factory();

  @Override
  public DetailsContainerPresenter<V> get() {
    return new DetailsContainerPresenter<V>();
  }

  /**
   * The same raw INSTANCE serves every V, hence the unchecked suppression.
   */
  @SuppressWarnings("unchecked")
  public static <V extends DetailsContainerContract.View> DetailsContainerPresenter_Factory<V> create() {
    return INSTANCE;
  }
}
