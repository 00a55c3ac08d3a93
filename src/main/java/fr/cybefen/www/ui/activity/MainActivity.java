/*
 * Hosts the home screen. It is a drawer layout whose content slides along with the side menu, plus
 * a toolbar whose buttons toggle the drawer, go back, or pass search and add requests to the
 * presenter, plus a fragment area that shows HomeFragment. The activity is the view half of
 * MainContract: the injected presenter receives lifecycle, click and result events and calls back
 * through methods such as showSignIn, showSubscribe, showHomeFragment, prepareCMP and showCMP. The
 * presenter must be injected before onAttach, and it is detached and destroyed in onDestroy.
 */
package fr.cybefen.www.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;

import butterknife.BindView;

import com.lanrovo.cmp.listener.OnConsentProvidedListener;
import com.lanrovo.cmp.manager.ConsentManager;

import fr.cybefen.www.MeltyApplication;
import fr.cybefen.www.R;
import fr.cybefen.www.contract.MainContract;
import fr.cybefen.www.data.model.search.SearchResponse;
import fr.cybefen.www.listener.MenuListener;
import fr.cybefen.www.listener.ToolBarListener;
import fr.cybefen.www.ui.activity.search.SearchActivity;
import fr.cybefen.www.ui.activity.subscribe.SubscribeActivity;
import fr.cybefen.www.ui.activity.user.SignInActivity;
import fr.cybefen.www.ui.fragment.home.HomeFragment;
import fr.cybefen.www.ui.view.CustomFullDrawerLayout;
import fr.cybefen.www.ui.view.CustomMenu;
import fr.cybefen.www.ui.view.CustomToolBar;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements MenuListener, MainContract.View {

    /**
     * Root drawer, with the menu in its START drawer; every open/close check in this class uses
     * GravityCompat.START.
     */
    @BindView(R.id.drawer_layout) protected CustomFullDrawerLayout mDrawerLayout;
    @Inject protected MainContract.Presenter<MainContract.View> mPresenter;
    @BindView(R.id.toolbar) protected CustomToolBar mToolBar;
    @BindView(R.id.menu) protected CustomMenu mCustomMenu;
    @BindView(R.id.content) protected LinearLayout mContentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Injection must come before onAttach, because mPresenter stays null until
        // getActivityComponent().inject(this) fills it.
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        // The presenter gets the saved state here, not the intent extras; it reads the extras
        // later through getExtras.
        mPresenter.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guards against a menu that is not bound yet; because this runs on every resume, coming
        // back from SignInActivity or SubscribeActivity re-runs upDateUserInfo.
        if (mCustomMenu != null) {
            mCustomMenu.upDateUserInfo();
        }
    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();
        // Wiring needs the bound toolbar, menu and drawer fields. getToolBarListener builds a
        // fresh listener object on each call.
        mToolBar.setToolBarListener(getToolBarListener());
        mCustomMenu.setMenuListener(this);
        initDrawerLayout();
    }

    private void initDrawerLayout() {
        // Hide the semi-transparent scrim for MenuView
        mDrawerLayout.setScrimColor(Color.TRANSPARENT);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout,
                R.string.app_name, R.string.app_name) {

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);

                // Translate the MainActivity LinearLayout along with the slide of MenuView
                final float moveFactor = drawerView.getWidth() * slideOffset;
                mContentLayout.setTranslationX(moveFactor);
            }

        };
        // The toggle is only added as a drawer listener and is never synced with an action bar, so
        // here it serves to deliver the onDrawerSlide callback above.
        mDrawerLayout.addDrawerListener(toggle);
    }

    public CustomToolBar getToolBar() {
        return mToolBar;
    }

    public ToolBarListener getToolBarListener() {
        return new ToolBarListener() {
            @Override
            public void onMenuClicked() {
                super.onMenuClicked();
                // Acts as a toggle: closes the menu when it is open, otherwise opens it.
                if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    mDrawerLayout.openDrawer(GravityCompat.START);
                }
            }

            @Override
            public void onBackClicked() {
                super.onBackClicked();
                MainActivity.this.onBackPressed();
            }

            @Override
            public void onSearchClicked() {
                super.onSearchClicked();
                // Search and add do not navigate from here; the presenter handles them and answers
                // through view methods such as showUserLoginSearch.
                mPresenter.getUserSearch();
            }

            @Override
            public void onAddClicked() {
                super.onAddClicked();
                mPresenter.getUserAdd();
            }
        };
    }

    @Override
    public void onItemClicked() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public void showUserLoginSearch(boolean isLoggedIn) {
        startActivity(new Intent(this, SearchActivity.class));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void closeDrawerLayout() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }
        // Besides closing the drawer, this shows HomeFragment without a bundle, unlike
        // showHomeFragment, which forwards one.
        showFragment(HomeFragment.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void showHomeFragment(Bundle bundle) {
        showFragment(HomeFragment.class, bundle);
    }

    @Override
    public Bundle getExtras() {
        // Exposes the launching intent's extras, for example the TAG_ID and TAG_ARTICLE_TYPE
        // values that SplashActivity.navigateToHome puts there; this is null when the intent
        // carries no extras.
        return getIntent().getExtras();
    }

    @Override
    public void showSignIn() {
        startActivity(new Intent(this, SignInActivity.class));
    }

    @Override
    public void showSubscribe(SearchResponse initResponse) {
        Intent intent = new Intent(this, SubscribeActivity.class);
        // putExtra only accepts this object as Serializable or Parcelable, so SearchResponse must
        // be one of them; the key initResponse is what the receiving activity has to read.
        intent.putExtra("initResponse", initResponse);
        startActivityWhenForeground(intent);
    }

    @Override
    public void prepareCMP() {
        // Initialization goes through the application singleton, separate from showCMP, which
        // displays the consent screen with this activity as its host.
        MeltyApplication.getInstance().initCMP();
    }

    @Override
    public void showCMP() {
        ConsentManager.sharedInstance.showCMP(this, new OnConsentProvidedListener() {
            @Override
            public void consentProvided(@NonNull String s) {

            }

            @Override
            public void consentFailed(@NonNull String s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Detach and destroy run before super.onDestroy, so the presenter is notified while the
        // activity is still intact.
        mPresenter.onDetach();
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from activities started from here are passed unchanged to the presenter for
        // handling.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }
}
