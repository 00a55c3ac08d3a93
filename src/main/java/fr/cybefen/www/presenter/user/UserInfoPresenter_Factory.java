/*
 * Dagger factory for UserInfoPresenter. create stores the repository provider, and each get call
 * builds a new presenter around a repository freshly taken from it.
 */
package fr.cybefen.www.presenter.user;

import dagger.internal.Factory;

import fr.cybefen.www.contract.user.UserInfoContract;
import fr.cybefen.www.data.repository.abs.user.UserInfoRepository;

import javax.inject.Provider;

public final class UserInfoPresenter_Factory<V extends UserInfoContract.View>
		implements Factory<UserInfoPresenter<V>> {
	private final Provider<UserInfoRepository> repositoryProvider;

	public UserInfoPresenter_Factory(Provider<UserInfoRepository> repositoryProvider) {
		this.repositoryProvider = repositoryProvider;
	}

	@Override
	public UserInfoPresenter<V> get() {
		// No presenter is cached here, so every get returns a distinct instance.
		return new UserInfoPresenter<V>(repositoryProvider.get());
	}

	public static <V extends UserInfoContract.View> UserInfoPresenter_Factory<V> create(
			Provider<UserInfoRepository> repositoryProvider) {
		return new UserInfoPresenter_Factory<V>(repositoryProvider);
	}
}
