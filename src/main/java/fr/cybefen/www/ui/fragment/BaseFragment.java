package fr.cybefen.www.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;

import dagger.Lazy;

import fr.cybefen.www.MeltyApplication;
import fr.cybefen.www.R;
import fr.cybefen.www.dagger2.component.DaggerFragmentComponent;
import fr.cybefen.www.dagger2.component.FragmentComponent;
import fr.cybefen.www.dagger2.module.FragmentModule;
import fr.cybefen.www.listener.FragmentManagerListener;
import fr.cybefen.www.listener.RepositoryListener;
import fr.cybefen.www.tools.BackgroundManager;
import fr.cybefen.www.tools.DebugLog;
import fr.cybefen.www.ui.activity.BaseActivity;
import fr.cybefen.www.ui.activity.MainActivity;

import javax.inject.Inject;

/**
 * Base fragment to ensure basic methods regrouping.
 */
public abstract class BaseFragment extends Fragment implements FragmentManagerListener {

    //region Constants

    private static final String TAG = "BaseFragment";
    /**
     * Argument key holding an int. A positive value becomes the view's translation Z in
     * onViewCreated. For example, 2 gives translationZ 2f, which draws the view above siblings
     * with lower Z. A value of 0, or a missing key, leaves the view untouched.
     */
    public static final String ANIMATION_ORDER_KEY = "animation_order_key";

    //endregion

    //region Members

    private FragmentComponent mFragmentComponent;

    /**
     * Lazy, so Picasso is obtained only on the first getPicasso call. The field must stay
     * non-private, because the member injector assigns it directly.
     */
    @Inject
    protected Lazy<Picasso> mPicasso;

    /**
     * Start request held back while the app is in the background. Only the latest request is kept.
     * The runnable clears this field itself after it runs.
     */
    private Runnable mRestartRunnable;

    private Unbinder mUnBinder;

    //endregion

    //region Lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built in onCreate and cleared in onDestroy. getFragmentComponent returns null outside
        // that window.
        mFragmentComponent = DaggerFragmentComponent.builder()
                .fragmentModule(new FragmentModule(this))
                .applicationComponent(MeltyApplication.getInstance().getApplicationComponent())
                .build();
    }

    protected FragmentComponent getFragmentComponent() {
        return mFragmentComponent;
    }

    protected void setIconAdd() {
        if (getActivity() != null && getActivity() instanceof MainActivity)
            ((MainActivity) getActivity()).getToolBar().setIconAdd();
    }

    protected void setIconSearch() {
        if (getActivity() != null && getActivity() instanceof MainActivity)
            ((MainActivity) getActivity()).getToolBar().setIconSearch();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays a start request that was held back while the app was in the background.
        if (mRestartRunnable != null)
            mRestartRunnable.run();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getZOrder() > 0)
            ViewCompat.setTranslationZ(getView(), getZOrder());
        // Binding happens after super, so the view exists. Bound fields are unset until
        // onBindViewCompleted, so view setup belongs there.
        bindView(view);
    }

    private void bindView(View view) {
        mUnBinder = ButterKnife.bind(this, view);
        onBindViewCompleted();
    }

    protected void onBindViewCompleted() { }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard on every pause so it does not stay up over the next screen.
        hideKeyboard();
    }

    @Override
    public void onDestroyView() {
        // Unbinds before super to drop view references. This relies on onViewCreated having run,
        // since mUnBinder is set only there.
        mUnBinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mFragmentComponent = null;
        super.onDestroy();
    }

    //endregion

    //region Display methods

    //region Dialogs

    /**
     * Display dialog with different actions. For example chose if the user is sure or not
     * @param actionRes Text to display action button
     * @param cancelRes Text to display cancel button
     */
    public void showChoseDialog(int messageRes, int actionRes, int cancelRes, final Runnable onActionClick) {
        // Passes a null cancel callback.
        showChoseDialog(messageRes, actionRes, cancelRes, onActionClick, null);
    }

    /**
     * Display dialog with different actions. For example chose if the user is sure or not
     * @param actionRes Text to display action button
     * @param cancelRes Text to display cancel button
     */
    public void showChoseDialog(int messageRes, int actionRes, int cancelRes, final Runnable onActionClick, final Runnable onCancelClick) {
        // These helpers act only when the host is a BaseActivity. When the fragment is detached or
        // hosted elsewhere, the call does nothing.
        if (getActivity() != null && getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).showChoseDialog(messageRes, actionRes, cancelRes, onActionClick, onCancelClick);
    }

    /**
     * Display default failure dialog depending on the type of fail
     */
    public void showDefaultFailDialog(RepositoryListener.FailType type, String message) {
        if (getActivity() != null && getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).showDefaultFailDialog(type, message);
    }

    /**
     * Display progress bar
     */
    public void showProgressBar() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgressBar();
        }
    }

    /**
     * Hide progress bar
     */
    public void hideProgressBar() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideProgressBar();
        }
    }

    public void showNoNetworkDialog() {
        // Null callback, so the OK button only closes the dialog.
        showSimpleOkDialog(R.string.unavailable_network_error, null);
    }

    public void showNoNetworkDialog(Runnable onOkClick) {
        showSimpleOkDialog(R.string.unavailable_network_error, onOkClick);
    }

    public void showSimpleOkDialog(int messageRes, final Runnable onOkClick) {
        if (getActivity() != null && getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).showSimpleOkDialog(messageRes, onOkClick);
    }

    /**
     * Its a dialog containing just a description and an action.
     */
    public void showSimpleOkDialog(int messageRes) {
        if (getActivity() != null && getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).showSimpleOkDialog(messageRes);
    }

    public void showSimpleOkDialog(String message, final Runnable onOkClick) {
        if (getActivity() != null && getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).showSimpleOkDialog(message, onOkClick);
    }

    public void showSimpleOkDialog(String message) {
        if (getActivity() != null && getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).showSimpleOkDialog(message);
    }

    //endregion

    //region Toasts

    public void showToast(String message) {
        if (getActivity() != null && getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).showToast(message);
    }

    public void showToastError(String message) {
        if (getActivity() != null && getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).showToast(message);
    }

    //endregion

    public void startActivityWhenForeground(Intent intent) {
        this.startActivityWhenForeground(intent, false);
    }

    public void startActivityWhenForeground(Intent intent, boolean finishCallerActivity) {
        // Replaces any pending request. It runs at once in the foreground; otherwise onResume runs
        // it later.
        mRestartRunnable = buildStartRunnable(intent, finishCallerActivity);
        if (!BackgroundManager.getInstance().isInBackground()) {
            DebugLog.d(TAG, "start activity when foreground isApp on foreground true");
            mRestartRunnable.run();
        } else
            DebugLog.d(TAG, "start activity when foreground isApp on foreground false");
    }

    public void startActivityWhenForeground(Class cls) {
        this.startActivityWhenForeground(cls, false);
    }

    public void startActivityWhenForeground(Class cls, boolean finishCallerActivity) {
        startActivityWhenForeground(new Intent(getActivity(), cls), finishCallerActivity);
    }

    /**
     * Clears mRestartRunnable after starting, so a later onResume does not launch the activity
     * again. When finishCallerActivity is set, the host activity is finished right after the
     * start.
     */
    private Runnable buildStartRunnable(final Intent intent, final boolean finishCallerActivity) {
        return new Runnable() {
            @Override
            public void run() {
                DebugLog.d(TAG, "run build start runnable");
                BaseFragment.this.startActivity(intent);
                if (finishCallerActivity)
                    BaseFragment.this.getActivity().finish();
                mRestartRunnable = null;
            }
        };
    }

    public void startActivityForResultWhenForeground(Intent intent, int requestCode) {
        this.startActivityForResultWhenForeground(intent, false, requestCode);
    }

    public void startActivityForResultWhenForeground(Intent intent, boolean finishCallerActivity, int requestCode) {
        // Same deferral as startActivityWhenForeground. Started from the fragment, so the result
        // is delivered to this fragment's onActivityResult.
        mRestartRunnable = buildStartForResultRunnable(intent, finishCallerActivity, requestCode);
        if (!BackgroundManager.getInstance().isInBackground()) {
            DebugLog.d(TAG, "start activity when foreground isApp on foreground true");
            mRestartRunnable.run();
        } else
            DebugLog.d(TAG, "start activity when foreground isApp on foreground false");
    }

    public void startActivityForResultWhenForeground(Class cls, int requestCode) {
        this.startActivityForResultWhenForeground(cls, false, requestCode);
    }

    public void startActivityForResultWhenForeground(Class cls, boolean finishCallerActivity, int requestCode) {
        startActivityForResultWhenForeground(new Intent(getActivity(), cls), finishCallerActivity, requestCode);
    }

    private Runnable buildStartForResultRunnable(final Intent intent, final boolean finishCallerActivity, final int requestCode) {
        return new Runnable() {
            @Override
            public void run() {
                DebugLog.d(TAG, "run build start runnable");
                BaseFragment.this.startActivityForResult(intent, requestCode);
                if (finishCallerActivity)
                    BaseFragment.this.getActivity().finish();
                mRestartRunnable = null;
            }
        };
    }

    public Picasso getPicasso() {
        // The first call creates the instance through the Lazy, and later calls return that same
        // instance.
        return mPicasso.get();
    }

    protected void hideKeyboard() {
        if (getActivity() != null && getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).hideKeyboard();
    }

    /**
     * Method to rely with the associated activity "onBackPressed" method
     */
    public void onBackPressed() {
        // Does nothing when the fragment is detached.
        if (getActivity() != null) {
            hideKeyboard();
            getActivity().onBackPressed();
        }
    }

    /**
     * Show fragment on fragment stack without arguments and with animations
     *
     * @param landingFragmentClass class of the landing fragment
     */
    @Override
    public void showFragment(Class landingFragmentClass) {
        showFragment(landingFragmentClass, null, true);
    }

    /**
     * Show fragment on fragment stack with arguments
     *
     * @param landingFragmentClass class of the landing fragment
     * @param arguments            arguments of the landing fragment
     */
    @Override
    public void showFragment(Class landingFragmentClass, Bundle arguments) {
        showFragment(landingFragmentClass, arguments, true);
    }

    /**
     * Show fragment on fragment stack without arguments and with or without animations
     *
     * @param landingFragmentClass class of the landing fragment
     * @param animated             fragment animations. ex: slide view when turning
     */
    @Override
    public void showFragment(Class landingFragmentClass, Boolean animated) {
        showFragment(landingFragmentClass, null, animated);
    }

    /**
     * Show fragment on fragment stack and with or without animations
     *
     * @param landingFragmentClass class of the landing fragment
     * @param arguments            arguments of the landing fragment
     * @param animated             fragment animations. ex: slide view when turning
     */
    @Override
    public void showFragment(Class landingFragmentClass, Bundle arguments, Boolean animated) {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showFragment(landingFragmentClass, arguments, animated);
        }
    }

    /**
     * Show fragment on fragment stack with arguments; the animation and stack flags are not used
     *
     * @param landingFragmentClass class of the landing fragment
     * @param arguments            arguments of the landing fragment
     */
    @Override
    public void showFragment(Class landingFragmentClass, Bundle arguments, Boolean animated, Boolean showInStack) {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((BaseActivity) getActivity()).showFragment(landingFragmentClass, arguments);
        }
    }

    /**
     * Returns an empty animation when the activity disables fragment animations
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // When MainActivity disables fragment animations, a zero-duration animation replaces the
        // transition. Returning super's result would instead let the fragment manager use
        // nextAnim.
        if (getActivity() != null && getActivity() instanceof MainActivity &&((BaseActivity) getActivity()).isDisableFragmentAnimations()) {
            Animation a = new Animation() {
            };
            a.setDuration(0);
            return a;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    /**
     * Returns 0 when there are no arguments or the key is absent. Otherwise the stored int is
     * widened to float.
     */
    public float getZOrder() {
        if (getArguments() == null) {
            return 0;
        }
        return getArguments().getInt(ANIMATION_ORDER_KEY, 0);
    }


    //endregion
}
