/*
 * Dagger factory for RegisterPresenter. create only stores the provider, and each get call asks it
 * for a RegisterRepository and wraps that in a new presenter.
 */
package fr.cybefen.www.presenter.user;

import dagger.internal.Factory;

import fr.cybefen.www.contract.user.RegisterContract;
import fr.cybefen.www.data.repository.abs.user.RegisterRepository;

import javax.inject.Provider;

public final class RegisterPresenter_Factory<V extends RegisterContract.View>
		implements Factory<RegisterPresenter<V>> {
	private final Provider<RegisterRepository> registerRepositoryProvider;

	public RegisterPresenter_Factory(Provider<RegisterRepository> registerRepositoryProvider) {
		this.registerRepositoryProvider = registerRepositoryProvider;
	}

	@Override
	public RegisterPresenter<V> get() {
		// Nothing is cached here, so two get calls yield two separate presenters.
		return new RegisterPresenter<V>(registerRepositoryProvider.get());
	}

	public static <V extends RegisterContract.View> RegisterPresenter_Factory<V> create(
			Provider<RegisterRepository> registerRepositoryProvider) {
		return new RegisterPresenter_Factory<V>(registerRepositoryProvider);
	}
}
