/*
 * Dagger factory for RestPwdPresenter. create stores the repository provider, and each get call
 * pulls a repository from it and builds a new presenter around it.
 */
package fr.cybefen.www.presenter.user;

import dagger.internal.Factory;

import fr.cybefen.www.contract.user.RestPwdContract;
import fr.cybefen.www.data.repository.abs.user.RestPwdRepository;

import javax.inject.Provider;

public final class RestPwdPresenter_Factory<V extends RestPwdContract.View>
		implements Factory<RestPwdPresenter<V>> {
	private final Provider<RestPwdRepository> restPwdRepositoryProvider;

	public RestPwdPresenter_Factory(Provider<RestPwdRepository> restPwdRepositoryProvider) {
		this.restPwdRepositoryProvider = restPwdRepositoryProvider;
	}

	@Override
	public RestPwdPresenter<V> get() {
		// The repository is fetched on every call, not once in the constructor, so the provider
		// decides whether presenters share an instance.
		return new RestPwdPresenter<V>(restPwdRepositoryProvider.get());
	}

	public static <V extends RestPwdContract.View> RestPwdPresenter_Factory<V> create(
			Provider<RestPwdRepository> restPwdRepositoryProvider) {
		return new RestPwdPresenter_Factory<V>(restPwdRepositoryProvider);
	}
}
