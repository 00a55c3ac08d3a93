/*
 * Dagger factory that builds a new LoginPresenter on each get call, pulling a LoginRepository from
 * the provider at that moment.
 */
package fr.cybefen.www.presenter.user;

import dagger.internal.Factory;

import fr.cybefen.www.contract.user.LoginContract;
import fr.cybefen.www.data.repository.abs.user.LoginRepository;

import javax.inject.Provider;

public final class LoginPresenter_Factory<V extends LoginContract.View>
		implements Factory<LoginPresenter<V>> {
	private final Provider<LoginRepository> loginRepositoryProvider;

	public LoginPresenter_Factory(Provider<LoginRepository> loginRepositoryProvider) {
		this.loginRepositoryProvider = loginRepositoryProvider;
	}

	@Override
	public LoginPresenter<V> get() {
		return new LoginPresenter<V>(loginRepositoryProvider.get());
	}

	/**
	 * V is only a type argument here, and create just stores the provider without calling it.
	 */
	public static <V extends LoginContract.View> LoginPresenter_Factory<V> create(
			Provider<LoginRepository> loginRepositoryProvider) {
		return new LoginPresenter_Factory<V>(loginRepositoryProvider);
	}
}
