/*
 * Base activity that the app's screens extend. In onCreate it builds a per-activity dependency
 * component, and after each setContentView by resource id it binds the views. It offers shared
 * helpers for dialogs, toasts, a progress dialog and fragment replacement. A launch requested
 * while the app is in the background is held in mRestartRunnable and replayed from onRestart, and
 * the runnable clears itself once it has run. Interstitial ads go through an AdsManager: coming
 * back to the foreground shows one unless ads were switched off or an ad click came just before.
 * Entering uses a slide-in transition and leaving uses a slide-out.
 */
package fr.cybefen.www.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.soltebex.listener.MNGClickListener;
import com.soltebex.listener.MNGInterstitialListener;
import com.squareup.picasso.Picasso;

import dagger.Lazy;

import fr.cybefen.www.MeltyApplication;
import fr.cybefen.www.R;
import fr.cybefen.www.dagger2.component.ActivityComponent;
import fr.cybefen.www.dagger2.component.DaggerActivityComponent;
import fr.cybefen.www.dagger2.module.ActivityModule;
import fr.cybefen.www.global.Constants;
import fr.cybefen.www.listener.BackgroundListener;
import fr.cybefen.www.listener.MNGSdkInitListener;
import fr.cybefen.www.listener.RepositoryListener;
import fr.cybefen.www.tools.AdsManager;
import fr.cybefen.www.tools.AppUtils;
import fr.cybefen.www.tools.BackgroundManager;
import fr.cybefen.www.tools.DebugLog;
import fr.cybefen.www.ui.activity.user.SignInActivity;
import fr.cybefen.www.ui.dialog.CustomChoseDialog;
import fr.cybefen.www.ui.dialog.CustomSimpleDialog;
import fr.cybefen.www.ui.fragment.home.HomeFragment;
import fr.cybefen.www.ui.view.CustomProgressDialog;
import fr.cybefen.www.ui.view.CustomTextView;

import java.util.Objects;

import javax.inject.Inject;

public abstract class BaseActivity extends AppCompatActivity implements BackgroundListener, MNGInterstitialListener, MNGClickListener, MNGSdkInitListener {
	private static final String TAG = "BaseActivity";
	/**
	 * Lazy, so the Picasso instance is obtained only on the first getPicasso call.
	 * BaseActivity_MembersInjector fills this field.
	 */
	@Inject
	protected Lazy<Picasso> mPicasso;
	private ActivityComponent mActivityComponent;
	private CustomProgressDialog mProgressDialog;
	/**
	 * Holds a pending launch for onRestart while the app is in the background. The
	 * startActivity…WhenForeground methods set it, and the runnable nulls it after it runs.
	 */
	private Runnable mRestartRunnable;
	/**
	 * Exposed through isDisableFragmentAnimations, and true only while clearStack pops the back
	 * stack.
	 */
	private boolean mDisableFragmentAnimations;
	private boolean mShowInterstitialAds = true;
	/**
	 * Set by onAdClicked so that the next onForeground skips the interstitial. onForeground resets
	 * it every time it runs.
	 */
	private boolean mAddIsClicked = false;
	/**
	 * Keeps UNAUTHORIZED failures from stacking expired-session dialogs. Only the sign-in action
	 * of that dialog resets it.
	 */
	private boolean mUnathorizedIsVisible = false;
	private AdsManager mAdsManager;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built on top of the application-wide component and handed to subclasses through
		// getActivityComponent. onDestroy nulls it, so it is unusable after destruction.
		mActivityComponent = DaggerActivityComponent.builder()
				.activityModule(new ActivityModule(this))
				.applicationComponent(MeltyApplication.getInstance().getApplicationComponent())
				.build();
		overridePendingTransition(R.anim.slide_in_right, R.anim.non);
		// Released in onDestroy.
		mAdsManager = new AdsManager(this, this, this);
	}

	protected ActivityComponent getActivityComponent() {
		return mActivityComponent;
	}

	public void showChoseDialog(final int title, final int message, final int okButton, final Runnable okAction) {
		showChoseDialog(title, message, okButton, okAction, null);
	}

	/**
	 * Nothing is shown once the activity is finishing. cancelAction may be null, as the
	 * four-argument overload passes.
	 */
	public void showChoseDialog(final int title, final int message, final int okButton, final Runnable okAction, final Runnable cancelAction) {
		if (!isFinishing()) {
			new CustomChoseDialog(this, title, message, okButton, okAction, cancelAction).show();
		}
	}

	/**
	 * Maps a failure type to a dialog. NETWORK and unknown types use fixed strings, TEXT shows the
	 * given message, and UNAUTHORIZED shows at most one dialog at a time.
	 */
	public void showDefaultFailDialog(final RepositoryListener.FailType type, final String message) {
		switch (type) {
			case NETWORK:
				showSimpleOkDialog(R.string.unavailable_network_error);
				break;
			case TEXT:
				showSimpleOkDialog(message);
				break;
			case UNAUTHORIZED:
				if (!mUnathorizedIsVisible) {
					mUnathorizedIsVisible = true;

					// A logged-in user gets the cache cleared and a session-expired dialog whose
					// OK opens sign-in. Any other user sees a plain server error.
					if (MeltyApplication.getInstance().isLoggedIn()) {
						MeltyApplication.getInstance().clearCache();
						showSimpleOkDialog(R.string.expired_session, getUnauthorizedAction());
					} else {
						showSimpleOkDialog(R.string.server_error);
					}
				}
				break;
			default:
				showSimpleOkDialog(R.string.server_error);
		}
	}

	/**
	 * Creates one non-cancelable progress dialog on first use and then reuses it. Two calls in a
	 * row still show it only once.
	 */
	public void showProgressBar() {
		if (!isFinishing()) {
			if (mProgressDialog == null) {
				mProgressDialog = new CustomProgressDialog(this, R.style.ProgressDialogStyle);
				mProgressDialog.setCancelable(false);
			}
			if (!mProgressDialog.isShowing()) {
				mProgressDialog.show();
			}
		}
	}

	public void showNoNetworkDialog() {
		showSimpleOkDialog(R.string.unavailable_network_error, null);
	}

	public void showNoNetworkDialog(final Runnable okAction) {
		showSimpleOkDialog(R.string.unavailable_network_error, okAction);
	}

	public void showSimpleOkDialog(final int message, final Runnable okAction) {
		if (!isFinishing()) {
			new CustomSimpleDialog(this, message, okAction).show();
		}
	}

	public void showSimpleOkDialog(final int message) {
		if (!isFinishing()) {
			new CustomSimpleDialog(this, message, null).show();
		}
	}

	public void showSimpleOkDialog(final String message, final Runnable okAction) {
		if (!isFinishing()) {
			new CustomSimpleDialog(this, message, okAction).show();
		}
	}

	public void showSimpleOkDialog(final String message) {
		if (!isFinishing()) {
			new CustomSimpleDialog(this, message, null).show();
		}
	}

	/**
	 * Does nothing while the activity is finishing; onDestroy dismisses the dialog in that case.
	 */
	public void hideProgressBar() {
		if (!isFinishing()) {
			if (mProgressDialog != null && mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
			}
		}
	}

	@Override
	protected void onDestroy() {
		mAdsManager.releaseMemory();
		mActivityComponent = null;
		// Dismissed even while finishing, when hideProgressBar leaves it.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * Every layout set by resource id gets its views bound, and then onBindViewCompleted runs.
	 * Other setContentView overloads are not overridden here and skip binding.
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		bindView();
	}

	private void bindView() {
		ButterKnife.bind(this);
		onBindViewCompleted();
	}

	/**
	 * Shows a short toast with the custom layout at the bottom centre, raised by
	 * Constants.TOAST_OFFSET. showToastError differs only in its red layout and long duration.
	 */
	public void showToast(String message) {
		Toast toast = new Toast(this);
		toast.setDuration(Toast.LENGTH_SHORT);
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.custom_toast, null);
		CustomTextView textView = layout.findViewById(R.id.text_toast);
		textView.setText(message);
		toast.setView(layout);
		toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, Constants.TOAST_OFFSET);
		toast.show();
	}

	public void showToastError(String message) {
		Toast toast = new Toast(this);
		toast.setDuration(Toast.LENGTH_LONG);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.custom_toast_red, null);
		CustomTextView textView = layout.findViewById(R.id.text_toast);
		textView.setText(message);
		toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, Constants.TOAST_OFFSET);
		toast.setView(layout);
		toast.show();
	}

	/**
	 * Hook for subclasses that runs right after view binding; the default only logs.
	 */
	protected void onBindViewCompleted() {
		DebugLog.d(TAG, "on Bind View Completed");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Replays a launch that was deferred because the app was in the background.
		if (mRestartRunnable != null) {
			DebugLog.d(TAG, "start runnable activity");
			mRestartRunnable.run();
		}
	}

	@Override
	protected void onPause() {
		hideKeyboard();
		super.onPause();
	}

	public void startActivityWhenForeground(Intent intent) {
		startActivityWhenForeground(intent, false);
	}

	/**
	 * The runnable is stored before the check so that onRestart can run it later if the app is in
	 * the background. A newer call replaces any launch still pending. With isFinish true, this
	 * activity finishes after launching.
	 */
	public void startActivityWhenForeground(Intent intent, boolean isFinish) {
		mRestartRunnable = buildStartRunnable(intent, isFinish);
		if (!BackgroundManager.getInstance().isInBackground()) {
			DebugLog.d(TAG, "start activity when foreground isApp on foreground true");
			mRestartRunnable.run();
		} else {
			DebugLog.d(TAG, "start activity when foreground isApp on foreground false");
		}
	}

	public void startActivityWhenForeground(Class clazz) {
		startActivityWhenForeground(clazz, false);
	}

	public void startActivityWhenForeground(Class clazz, boolean isFinish) {
		startActivityWhenForeground(new Intent(BaseActivity.this, clazz), isFinish);
	}

	private Runnable buildStartRunnable(Intent intent, boolean isFinish) {
		return () -> {
			DebugLog.d(TAG, "run build start runnable");
			startActivity(intent);
			if (isFinish) {
				finish();
			}
			// Cleared so a later onRestart does not launch the same intent a second time.
			mRestartRunnable = null;
		};
	}

	public void startActivityForResultWhenForeground(Intent intent, int requestCode) {
		startActivityForResultWhenForeground(intent, false, requestCode);
	}

	/**
	 * Uses the same deferral as startActivityWhenForeground, but the launched activity reports
	 * back under requestCode.
	 */
	public void startActivityForResultWhenForeground(Intent intent, boolean isFinish, int requestCode) {
		mRestartRunnable = buildStartForResultRunnable(intent, isFinish, requestCode);
		if (!BackgroundManager.getInstance().isInBackground()) {
			DebugLog.d(TAG, "start activity when foreground isApp on foreground true");
			mRestartRunnable.run();
		} else {
			DebugLog.d(TAG, "start activity when foreground isApp on foreground false");
		}
	}

	public void startActivityForResultWhenForeground(Class clazz, int requestCode) {
		startActivityForResultWhenForeground(clazz, false, requestCode);
	}

	public void startActivityForResultWhenForeground(Class clazz, boolean isFinish, int requestCode) {
		startActivityForResultWhenForeground(new Intent(BaseActivity.this, clazz), isFinish, requestCode);
	}

	private Runnable buildStartForResultRunnable(Intent intent, boolean isFinish, int requestCode) {
		return () -> {
			DebugLog.d(TAG, "run build start runnable");
			startActivityForResult(intent, requestCode);
			if (isFinish) {
				finish();
			}
			mRestartRunnable = null;
		};
	}

	public Picasso getPicasso() {
		return mPicasso.get();
	}

	public boolean isNetworkAvailable() {
		return AppUtils.isNetworkAvailable(this);
	}

	/**
	 * When no view has focus, requireNonNull throws and the catch only logs. This keeps the call
	 * from onPause harmless.
	 */
	public void hideKeyboard() {
		try {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(Objects.requireNonNull(this.getCurrentFocus()).getWindowToken(), 0);
		} catch (Exception e) {
			DebugLog.d(TAG, "Could not hide keyboard, window unreachable. " + e.toString());
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		pendingTransition();
	}

	/**
	 * Every finish plays the slide-out transition, including the finish calls made by the
	 * deferred-launch runnables.
	 */
	@Override
	public void finish() {
		super.finish();
		pendingTransition();
	}

	private void pendingTransition() {
		overridePendingTransition(R.anim.non, R.anim.slide_out_right);
	}

	/**
	 * Opens sign-in with the token tag as both the extra's key and its value, then allows
	 * unauthorized dialogs again.
	 */
	private Runnable getUnauthorizedAction() {
		return () -> {
			Intent intent = new Intent(BaseActivity.this, SignInActivity.class);
			intent.putExtra(HomeFragment.TAG_TOKEN_USER, HomeFragment.TAG_TOKEN_USER);
			startActivity(intent);
			mUnathorizedIsVisible = false;
		};
	}

	@Override
	public void onForeground(Boolean isForeground) {
		// For example, after an ad click the next return to the foreground shows no interstitial.
		// mAddIsClicked then goes back to false, so the return after that can show one.
		if (isForeground && mShowInterstitialAds && !mAddIsClicked) {
			displayInterstitial();
		}
		mAddIsClicked = false;
	}

	@Override
	public void onBackground(Boolean isBackground) {
	}

	/**
	 * Passing false keeps onForeground from showing interstitials until true is passed again.
	 */
	public void shouldShowInterstitialAds(final boolean showInterstitialAds) {
		this.mShowInterstitialAds = showInterstitialAds;
	}

	@Override
	public void addContentView(View view, ViewGroup.LayoutParams params) {
		super.addContentView(view, params);
	}

	@Override
	public void interstitialDisappear() {
	}

	@Override
	public void interstitialDidFail(Exception e) {
	}

	@Override
	public void interstitialDidLoad() {
	}

	@Override
	public void onAdClicked() {
		mAddIsClicked = true;
	}

	void displayInterstitial() {
		mAdsManager.displayInterstitial();
	}

	@Override
	public void onSdkFail() {
	}

	@Override
	public void onSdkInitialized() {
	}

	private int getBackStackEntryCount() {
		return getSupportFragmentManager().getBackStackEntryCount();
	}

	public void showFragment(Class clazz) {
		showFragment(clazz, null, false);
	}

	public void showFragment(Class clazz, Bundle bundle) {
		showFragment(clazz, bundle, false);
	}

	/**
	 * Without the back stack, all existing entries are popped first so the new fragment becomes
	 * the root. The entry count is read after that pop, so in that case it is 0.
	 */
	public void showFragment(Class clazz, Bundle bundle, Boolean addToBackStack) {
		if (!addToBackStack) {
			clearStack();
		}
		AppUtils.replaceFragment(clazz, bundle, addToBackStack, getSupportFragmentManager().beginTransaction(), R.id.container_view, getBackStackEntryCount());
	}

	private void clearStack() {
		mDisableFragmentAnimations = true;
		// A null name with POP_BACK_STACK_INCLUSIVE pops every entry, and the pop is immediate, so
		// the flag is set during all of the pops.
		getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		mDisableFragmentAnimations = false;
	}

	public boolean isDisableFragmentAnimations() {
		return mDisableFragmentAnimations;
	}
}
