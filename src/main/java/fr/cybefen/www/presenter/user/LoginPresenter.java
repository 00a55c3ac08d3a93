/*
 * Drives the login screen. login shows the progress bar and passes the credentials to the
 * repository with a listener. That listener hides the bar, then either opens home with the
 * returned login or shows an error. onDestroy releases the repository once.
 */
package fr.cybefen.www.presenter.user;

import fr.cybefen.www.contract.user.LoginContract;
import fr.cybefen.www.data.model.user.UserInfo;
import fr.cybefen.www.data.repository.abs.user.LoginRepository;
import fr.cybefen.www.listener.RepositoryListener;
import fr.cybefen.www.presenter.BasePresenter;

import javax.inject.Inject;

public class LoginPresenter<V extends LoginContract.View> extends BasePresenter<V>
		implements LoginContract.Presenter<V> {

	private LoginRepository mLoginRepository;

	@Inject
	public LoginPresenter(LoginRepository loginRepository) {
		this.mLoginRepository = loginRepository;
	}

	@Override
	public void login(String email, String password) {
		getMVPView().showProgressBar();
		mLoginRepository.login(email, password, getRepositoryListener());
	}

	@Override
	public void onDestroy() {
		if (mLoginRepository != null) {
			mLoginRepository.onDestroy();
			mLoginRepository = null;
		}
	}

	/**
	 * A new listener is built for each request. On failure, TEXT shows the msg string as is, and
	 * any other type shows a message chosen from the type itself.
	 */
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
}
