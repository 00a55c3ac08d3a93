/*
 * Sends a password reset request for an email. restPwd shows the progress bar and calls the
 * repository. The listener hides the bar, then returns to login on success or shows an error
 * chosen from the fail type. onDestroy releases the repository once.
 */
package fr.cybefen.www.presenter.user;

import fr.cybefen.www.contract.user.RestPwdContract;
import fr.cybefen.www.data.repository.abs.user.RestPwdRepository;
import fr.cybefen.www.listener.RepositoryListener;
import fr.cybefen.www.presenter.BasePresenter;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class RestPwdPresenter<V extends RestPwdContract.View> extends BasePresenter<V>
		implements RestPwdContract.Presenter<V> {
	private RestPwdRepository mRestPwdRepository;

	@Inject
	public RestPwdPresenter(RestPwdRepository restPwdRepository) {
		this.mRestPwdRepository = restPwdRepository;
	}

	@Override
	public void restPwd(String email) {
		getMVPView().showProgressBar();
		mRestPwdRepository.restPwd(email, getRepositoryListener());
	}

	@Override
	public void onDestroy() {
		if (mRestPwdRepository != null) {
			mRestPwdRepository.onDestroy();
			mRestPwdRepository = null;
		}
	}

	private RepositoryListener<ResponseBody> getRepositoryListener()
	{
		return new RepositoryListener<ResponseBody>() {

			@Override
			public void onFetchComplete(ResponseBody result) {
				getMVPView().hideProgressBar();
				getMVPView().backLogin();
			}

			@Override
			public void onFetchFail(FailType type, String msg) {
				getMVPView().hideProgressBar();
				// Unlike login and register, msg is never shown here, even for a TEXT failure.
				getMVPView().showErrorMsg(type);
			}
		};
	}
}
