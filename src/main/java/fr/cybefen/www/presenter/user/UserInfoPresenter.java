/*
 * Backs the profile screen. onCreate loads the starting UserInfo and subscription from the bundle
 * and shows them, and later edits are compared with that UserInfo. updateUserInfo chooses a
 * comparison by whether a birthday is on file, then either goes back or calls updateProfile with a
 * null password. updateUserInfoWithPassword sends without comparing. Every request shows the
 * progress bar, and its listener hides it. onDestroy nulls the repository, so no update or
 * password check may follow it.
 */
package fr.cybefen.www.presenter.user;

import android.os.Bundle;
import android.text.TextUtils;

import fr.cybefen.www.contract.user.UserInfoContract;
import fr.cybefen.www.data.model.subscription.SubscriptionResponse;
import fr.cybefen.www.data.model.user.UserInfo;
import fr.cybefen.www.data.repository.abs.user.UserInfoRepository;
import fr.cybefen.www.global.Constants;
import fr.cybefen.www.listener.RepositoryListener;
import fr.cybefen.www.presenter.BasePresenter;
import fr.cybefen.www.tools.AppUtils;
import fr.cybefen.www.ui.activity.tools.UserInfoActivity;
import fr.cybefen.www.ui.view.CustomTextView;

import javax.inject.Inject;

public class UserInfoPresenter<V extends UserInfoContract.View> extends BasePresenter<V>
		implements UserInfoContract.Presenter<V> {

	private UserInfoRepository mRepository;
	/**
	 * Set only in onCreate and never refreshed after a save, so updateUserInfo must come after
	 * onCreate.
	 */
	private UserInfo mInitialUserInfo;
	private boolean mIsRunWS = true;

	@Inject
	public UserInfoPresenter(UserInfoRepository profileRepository) {
		this.mRepository = profileRepository;
	}

	@Override
	public void onCreate(Bundle bundle) {
		mInitialUserInfo = bundle.getParcelable(UserInfoActivity.USER_INFO_KEY);
		SubscriptionResponse subscription = bundle.getParcelable("subscription_key");
		getMVPView().showUserInfo(mInitialUserInfo, subscription);
	}

	@Override
	public void onDestroy() {
		if (mRepository != null) {
			mRepository.onDestroy();
			mRepository = null;
		}
	}

	@Override
	public void updateUserInfo(String lastName, String firstName, String birthday, String email, String phone, String address,
									String postCode, String city) {
		// The birthday can only be compared when the stored user has a date record holding one. If
		// either level is null, the flow goes to updateInfoUser.
		if (mInitialUserInfo.getUserDate() != null) {
			uploadDateWithBirthday(lastName, firstName, birthday, email, phone, address, postCode, city);
		} else {
			updateInfoUser(lastName, firstName, birthday, email, phone, address, postCode, city);
		}
	}

	private void uploadDateWithBirthday(String lastName, String firstName, String birthday, String email,
											   String phone, String address, String postCode, String city) {
		if (mInitialUserInfo.getUserDate().getBirthday() != null) {
			updateInfoUserWithBirthday(lastName, firstName, birthday, email, phone, address, postCode, city);
		} else {
			updateInfoUser(lastName, firstName, birthday, email, phone, address, postCode, city);
		}
	}

	/**
	 * The stored birthday goes through AppUtils.reformatServerDate before the compare, so the form
	 * value must match that output to count as unchanged. All eight form strings must be non-null,
	 * since equals is called on them.
	 */
	private void updateInfoUserWithBirthday(String lastName, String firstName, String birthday, String email,
												   String phone, String address, String postCode, String city) {
		// Nothing changed: go back without sending a request
		if (lastName.equals(mInitialUserInfo.getLastName()) && firstName.equals(mInitialUserInfo.getFirstName())
				&& birthday.equals(AppUtils.reformatServerDate(mInitialUserInfo.getUserDate().getBirthday())) && email.equals(mInitialUserInfo.getEmail())
				&& phone.equals(mInitialUserInfo.getPhoneNumber()) && postCode.equals(mInitialUserInfo.getZipCode())
				&& address.equals(mInitialUserInfo.getAddress()) && city.equals(mInitialUserInfo.getCity()))
			getMVPView().back();
		else {
			getMVPView().showProgressBar();
			// The null fills the password slot, so this saves the profile without changing the
			// password.
			mRepository.updateProfile(lastName, firstName, birthday, email, phone, address, postCode,
					city, null, getUpdateListener());
		}
	}

	/**
	 * Used when no birthday is stored. An edit counts as unchanged only if the birthday field is
	 * empty, so typing any date where none existed always sends a request.
	 */
	private void updateInfoUser(String lastName, String firstName, String birthday, String email,
											   String phone, String address, String postCode, String city) {
		// Nothing changed and no birthday entered: go back without sending a request
		if (lastName.equals(mInitialUserInfo.getLastName()) && firstName.equals(mInitialUserInfo.getFirstName())
				&& TextUtils.isEmpty(birthday) && email.equals(mInitialUserInfo.getEmail())
				&& phone.equals(mInitialUserInfo.getPhoneNumber()) && postCode.equals(mInitialUserInfo.getZipCode())
				&& address.equals(mInitialUserInfo.getAddress()) && city.equals(mInitialUserInfo.getCity()))
			getMVPView().back();
		else {
			getMVPView().showProgressBar();
			mRepository.updateProfile(lastName, firstName, birthday, email, phone, address, postCode,
					city, null, getUpdateListener());
		}
	}

	@Override
	public boolean isValidPassword(String password) {
		// Example: if the stored password matches the input, a length equal to PASSWORD_MIN_LENGTH
		// gives false and one character more gives true. A mismatch or null input returns false
		// before length is checked.
		return mRepository.getPassword().equals(password) && password.length() > Constants.PASSWORD_MIN_LENGTH;
	}

	/**
	 * Shared by all three profile-saving paths; both outcomes hide the progress bar before
	 * reporting.
	 */
	private RepositoryListener<UserInfo> getUpdateListener() {
		return new RepositoryListener<UserInfo>() {
			@Override
			public void onFetchComplete(UserInfo result) {
				getMVPView().hideProgressBar();
				getMVPView().success();
				mIsRunWS = true;
			}

			@Override
			public void onFetchFail(FailType type, String msg) {
				getMVPView().hideProgressBar();
				getMVPView().showFail(type, msg);
				mIsRunWS = true;
			}
		};
	}

	@Override
	public void updateUserInfoWithPassword(String lastName, String firstName, String birthday, String email, String phone,
										   String address, String postCode, String city, String password) {
		getMVPView().showProgressBar();
		mRepository.updateProfile(lastName, firstName, birthday, email, phone, address, postCode,
				city, password, getUpdateListener());
	}

	@Override
	public void updateAlert(String alertKey, final boolean pushState, final boolean mailState, final CustomTextView textView) {
		getMVPView().showProgressBar();
		mRepository.updateAlert(alertKey, pushState, mailState, getUpdateAlertListener(pushState, mailState, textView));
	}

	private RepositoryListener<Void> getUpdateAlertListener(final boolean pushState, final boolean mailState, final CustomTextView textView) {
		return new RepositoryListener<Void>() {
			@Override
			public void onFetchComplete(Void result) {
				getMVPView().hideProgressBar();
				getMVPView().alertUpdated(pushState, mailState, textView);
			}

			@Override
			public void onFetchFail(FailType type, String msg) {
				getMVPView().hideProgressBar();
				// Alert failures use the default fail dialog, not showFail as profile saves do.
				getMVPView().showDefaultFailDialog(type, msg);
			}
		};
	}
}
