/*
 * Drives sign-up. register shows the progress bar and hands the six form fields to the repository
 * with a fresh listener. On success the listener hides the bar and opens home with the login from
 * the returned UserInfo. On failure it shows the raw msg for TEXT, or a message picked by fail
 * type otherwise. onDestroy releases the repository and drops the reference.
 */
package fr.cybefen.www.presenter.user;

import fr.cybefen.www.contract.user.RegisterContract;
import fr.cybefen.www.data.model.user.UserInfo;
import fr.cybefen.www.data.repository.abs.user.RegisterRepository;
import fr.cybefen.www.listener.RepositoryListener;
import fr.cybefen.www.presenter.BasePresenter;

import javax.inject.Inject;

public class RegisterPresenter<V extends RegisterContract.View> extends BasePresenter<V>
		implements RegisterContract.Presenter<V> {

	private RegisterRepository mRegisterRepository;

	@Inject
	public RegisterPresenter(RegisterRepository registerRepository) {
		this.mRegisterRepository = registerRepository;
	}

	private RepositoryListener<UserInfo> getRepositoryListener(){
		return new RepositoryListener<UserInfo>() {
			@Override
			public void onFetchComplete(UserInfo result) {
				getMVPView().hideProgressBar();
				getMVPView().showHome(result.getLogin());
			}

			@Override
			public void onFetchFail(FailType type, String msg) {
				getMVPView().hideProgressBar();
				if (type == FailType.TEXT) getMVPView().showErrorTxt(msg);
				else getMVPView().showErrorMsg(type);
			}
		};
	}

	@Override
	public void register(String email, String password, String sex, String login,
						 String kind, String birthday) {
		getMVPView().showProgressBar();
		// Argument order must match the repository's parameter order, because all six values are
		// plain Strings and a swap would still compile.
		mRegisterRepository.register(email, password, sex, login, kind, birthday,
				getRepositoryListener());
	}

	@Override
	public void onDestroy() {
		if (mRegisterRepository != null) {
			mRegisterRepository.onDestroy();
			mRegisterRepository = null;
		}
	}
}
