/*
 * Shows the user's subscription items in a list and lets each one be edited or removed through a
 * dialog. The presenter gets the intent extras in onCreate and reports back through updateUi,
 * alertUpdated and unSubscribed. A tapped row opens a CustomNotificationDialog whose OK and
 * unsubscribe actions call the presenter. The row position travels unchanged from the tap to the
 * presenter and back to the adapter, so the change lands on the row that was tapped.
 */
package fr.cybefen.www.ui.activity.tools;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import fr.cybefen.www.R;
import fr.cybefen.www.adapter.tools.SubscriptionsAdapter;
import fr.cybefen.www.contract.tools.SubscriptionsContract;
import fr.cybefen.www.data.model.subscription.Destination;
import fr.cybefen.www.data.model.subscription.SubscriptionResponse;
import fr.cybefen.www.listener.subscription.ClickSubscriptionListener;
import fr.cybefen.www.ui.activity.BaseActivity;
import fr.cybefen.www.ui.dialog.CustomNotificationDialog;
import fr.cybefen.www.ui.view.CustomTextView;

import java.util.ArrayList;

import javax.inject.Inject;

public class SubscriptionsActivity extends BaseActivity implements SubscriptionsContract.View, ClickSubscriptionListener {

    /**
     * Intent extra key for the subscription response given to this screen; ToolsActivity uses it
     * when it starts this activity.
     */
    public static String SUBSCRIPTIONS_KEY = "subscriptions_key";

    @Inject
    protected SubscriptionsContract.Presenter<SubscriptionsContract.View> mPresenter;

    @BindView(R.id.rv_subscriptions)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.top_page)
    protected CustomTextView mTopPage;

    private SubscriptionsAdapter mSubscriptionAdapter;

    /**
     * Holds the dialog opened by the latest tap; the OK action reads its switch states through
     * this field when it runs.
     */
    private CustomNotificationDialog mNotificationDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscriptions);
        getActivityComponent().inject(this);
        // The view is attached before the extras are handed over, so any callback the presenter
        // makes from onCreate has a view to reach.
        mPresenter.onAttach(this);
        mPresenter.onCreate(getIntent().getExtras());
    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();
        mTopPage.setText(getString(R.string.subscriptions_and_notif));
        // The adapter starts empty and updateUi appends to it, so updateUi only works once this
        // method has run.
        mSubscriptionAdapter = new SubscriptionsAdapter(new ArrayList<>(), this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mSubscriptionAdapter);
    }

    @Override
    public void updateUi(SubscriptionResponse subscriptionResponse) {
        // A null response leaves the list unchanged.
        if (subscriptionResponse != null) {
            mSubscriptionAdapter.add(subscriptionResponse.getItems());
        }
    }

    @Override
    public void alertUpdated(boolean pushState, boolean mailState, int position) {
        // The row takes the states that the server confirmed.
        mSubscriptionAdapter.updateItem(pushState, mailState, position);
    }

    @Override
    public void unSubscribed(int position) {
        // The position is the one passed with the unsubscribe request for the tapped row.
        mSubscriptionAdapter.deleteItem(position);
    }

    @OnClick(R.id.btn_back)
    public void back() {
        finish();
    }

    @Override
    public void onItemClicked(String title,
                              String filter,
                              String description,
                              String alertId,
                              int itemId,
                              Destination destination,
                              int position) {

        // Each tap replaces the dialog held in mNotificationDialog; the alert id, item id and
        // position live in the two actions, not in the dialog.
        mNotificationDialog = new CustomNotificationDialog(this,
                0,
                title,
                filter,
                description,
                getOkAction(alertId, position),
                getUnsubscribeAction(itemId, position),
                destination);
        mNotificationDialog.show();
    }

    private Runnable getOkAction(String alertId, int position) {
        // Push and mail states are read when OK is pressed, not when the action is built, so they
        // carry the user's edits in the dialog.
        return () -> mPresenter.updateAlert(alertId,
                mNotificationDialog.getPushState(),
                mNotificationDialog.getMailState(),
                position);
    }

    private Runnable getUnsubscribeAction(int itemId, int position) {
        // Captures the item id and row position at tap time, so the later unSubscribed callback
        // removes that same row.
        return () -> mPresenter.unsubscribe(itemId, position);
    }
}
