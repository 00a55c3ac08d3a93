/*
 * Menu screen with logout, notification settings and user profile entries, each passed to the
 * presenter. The presenter answers through the View callbacks, which open the next screen or close
 * this one. moveToNotifications gives SubscriptionsActivity the whole subscription response, while
 * moveToUserInfo first trims it to a fixed set of campaign ids for UserInfoActivity. Unauthorized
 * failures go back to the presenter; other failures use the base class's default dialog. The
 * presenter is attached in onCreate and detached and destroyed in onDestroy.
 */
package fr.cybefen.www.ui.activity.tools;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import fr.cybefen.www.R;
import fr.cybefen.www.contract.ToolsContract;
import fr.cybefen.www.data.model.subscription.Item;
import fr.cybefen.www.data.model.subscription.SubscriptionResponse;
import fr.cybefen.www.data.model.user.UserInfo;
import fr.cybefen.www.listener.RepositoryListener;
import fr.cybefen.www.listener.ToolBarListener;
import fr.cybefen.www.ui.activity.BaseActivity;
import fr.cybefen.www.ui.view.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ToolsActivity extends BaseActivity implements ToolsContract.View {

    @Inject
    protected ToolsContract.Presenter<ToolsContract.View> mPresenter;

    @BindView(R.id.toolbar)
    protected CustomToolBar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools);
        getActivityComponent().inject(this);
        // Pairs with the onDetach call in onDestroy.
        mPresenter.onAttach(this);
    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();
        initToolbar();
    }

    private void initToolbar() {
        // The toolbar back button takes the same path as the system back key, so both simply
        // finish.
        mToolbar.setToolBarListener(new ToolBarListener() {
            @Override
            public void onBackClicked() {
                backPressed();
            }
        });
    }

    @OnClick(R.id.logout)
    public void logout() {
        mPresenter.logout();
    }

    @Override
    public void moveToHome() {
        showToast(getString(R.string.logout_user_toast));
        // The result is set before finish so it goes back to the activity that started this one.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.lay_notification)
    public void fetchSubscriptions() {
        mPresenter.fetchSubscriptions();
    }

    @OnClick(R.id.lay_user_info)
    public void fetchUserInfo() {
        mPresenter.fetchUserInfo();
    }

    @Override
    public void moveToUserInfo(UserInfo userInfo, SubscriptionResponse subscriptionResponse) {
        Intent intent = new Intent(this, UserInfoActivity.class);
        intent.putExtra(UserInfoActivity.USER_INFO_KEY, userInfo);
        // The filtered response travels under the literal key "subscription_key".
        intent.putExtra("subscription_key", filterProfile(subscriptionResponse));
        startActivityWhenForeground(intent);
    }

    /**
     * Keeps only items whose id is one of the five listed campaign ids, skips null items, and
     * writes the result back into the same response object, which it returns. Example: ids
     * campaign1, campaign2, a null item and campaign18 leave campaign1 and campaign18. The
     * response and its item list must be non-null, and every non-null item needs a non-null id,
     * since equals is called on it.
     */
    private SubscriptionResponse filterProfile(SubscriptionResponse subscriptionResponse) {
        List<Item> items = new ArrayList<>();
        // An empty list skips the loop, and the response still gets a new empty list below.
        if (!subscriptionResponse.getItems().isEmpty()) {
            for (Item item: subscriptionResponse.getItems()) {
                if (item != null) {
                    if ( item.getId().equals("campaign1") ||
                            item.getId().equals("campaign10") ||
                            item.getId().equals("campaign12") ||
                            item.getId().equals("campaign3") ||
                            item.getId().equals("campaign18")
                            ) {
                        items.add(item);
                    }
                }

            }
        }
        // Replaces the list on the object that was passed in, so every holder of that response
        // sees the filtered items.
        subscriptionResponse.setItems(items);
        return subscriptionResponse;
    }

    @Override
    public void moveToNotifications(SubscriptionResponse subscriptionResponse) {
        Intent intent = new Intent(this, SubscriptionsActivity.class);
        // Unlike the profile path, this passes the response without filtering.
        intent.putExtra(SubscriptionsActivity.SUBSCRIPTIONS_KEY, subscriptionResponse);
        startActivityWhenForeground(intent);
    }

    @Override
    public void showDefaultFail(RepositoryListener.FailType failType, String failMessage) {
        switch (failType) {
            // An expired session goes back to the presenter instead of the generic fail dialog.
            case UNAUTHORIZED:
                mPresenter.unAuthorized();
                break;
            default:
                showDefaultFailDialog(failType, failMessage);
                break;
        }
    }

    @Override
    public void unAuthorized() {
        // Pressing OK only closes this screen.
        showSimpleOkDialog(R.string.expired_session, getUnauthorizedAction());
    }

    private Runnable getUnauthorizedAction() {
        return () -> finish();
    }

    @Override
    public void onBackPressed() {
        backPressed();
    }

    private void backPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached and destroyed before the base class tears the activity down.
        mPresenter.onDetach();
        mPresenter.onDestroy();
        super.onDestroy();
    }

}
