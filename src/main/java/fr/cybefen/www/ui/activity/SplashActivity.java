/*
 * Shows the splash logo and version view, optionally plays an interstitial ad, then opens
 * MainActivity as a fresh task. The presenter drives the sequence through the SplashContract.View
 * methods. Each ad outcome (interstitial failure or dismissal, SDK ready or failed) is passed on
 * to the presenter, so the presenter is the one place that reacts to ads.
 */
package fr.cybefen.www.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.soltebex.SolteBexFactory;

import fr.cybefen.www.MeltyApplication;
import fr.cybefen.www.R;
import fr.cybefen.www.adapter.viewholder.thema.MenuThemaHolder;
import fr.cybefen.www.contract.SplashContract;
import fr.cybefen.www.tools.DebugLog;
import fr.cybefen.www.ui.view.CustomTextView;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements SplashContract.View {
    @BindView(R.id.tv_version_code) protected CustomTextView mVersion;
    @BindView(R.id.iv_logo) protected SimpleDraweeView mIvLogo;

    @Inject protected SplashContract.Presenter<SplashContract.View> mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        // Unlike MainActivity, this passes the intent extras to the presenter rather than the
        // saved state.
        mPresenter.onCreate(getIntent().getExtras());
        shouldShowInterstitialAds(false);
    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();
    }

    @Override
    public void navigateToHome(String tagId, String articleType) {
        Intent intent = new Intent(this, MainActivity.class);
        // These extras become MainActivity's getExtras values. The tag id uses
        // MenuThemaHolder.TAG_ID as its key so both sides share one constant, while the article
        // type uses a literal key.
        intent.putExtra(MenuThemaHolder.TAG_ID, tagId);
        intent.putExtra("TAG_ARTICLE_TYPE", articleType);
        // NEW_TASK together with CLEAR_TASK empties the existing task, so pressing back on the
        // home screen does not return to the splash.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivityWhenForeground(intent);
    }

    @Override
    public void showAds() {
        // When the ad SDK is not ready yet, this activity registers as the application's init
        // listener; onSdkInitialized or onSdkFail then continues the flow through the presenter.
        if (SolteBexFactory.isInitialized()) {
            displayInterstitial();
        } else {
            MeltyApplication.getInstance().setMNGSdkInitListener(this);
        }
    }

    @Override
    public void prepareSplashLogo() {
        // The raw logo is loaded as the low-res request with auto-play on, so an animated image
        // starts playing as soon as it is shown.
        ImageRequest request = ImageRequestBuilder.newBuilderWithResourceId(R.raw.ic_splash_logo)
                .build();
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setLowResImageRequest(request)
                .setAutoPlayAnimations(true)
                .build();
        mIvLogo.setController(controller);
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void interstitialDidFail(Exception e) {
        mPresenter.onAdsLoadFailed(e);
    }

    @Override
    public void interstitialDisappear() {
        mPresenter.onAdsDisappear();
    }

    @Override
    public void onSdkInitialized() {
        DebugLog.i("Test", "SDk ok");
        mPresenter.onAdsSdkFinishInitializing();
    }

    @Override
    public void onSdkFail() {
        DebugLog.i("Test", "SDk fail");
        // SDK failure carries no exception, so null is passed, and onAdsLoadFailed must accept a
        // null argument.
        mPresenter.onAdsLoadFailed(null);
    }
}
