/*
 * Presents the subscriptions screen: it reads a SubscriptionResponse from the launching extras and
 * hands it to the view, and forwards alert changes and unsubscribe requests to ToolsRepository.
 * Each repository request shows the progress bar first, and its listener hides it before reporting
 * success or failure to the view. Listeners capture the request's arguments, so the view learns
 * which list position and settings a result belongs to.
 */
package fr.cybefen.www.presenter.tools;

import android.os.Bundle;

import fr.cybefen.www.contract.tools.SubscriptionsContract;
import fr.cybefen.www.data.model.subscription.SubscriptionResponse;
import fr.cybefen.www.data.repository.abs.ToolsRepository;
import fr.cybefen.www.data.repository.abs.user.UserInfoRepository;
import fr.cybefen.www.listener.RepositoryListener;
import fr.cybefen.www.presenter.BasePresenter;
import fr.cybefen.www.ui.activity.tools.SubscriptionsActivity;

import javax.inject.Inject;

public class SubscriptionsPresenter<V extends SubscriptionsContract.View> extends BasePresenter<V> implements SubscriptionsContract.Presenter<V> {

    /**
     * Set once by the constructor and used for both alert updates and unsubscribes.
     */
    private ToolsRepository mToolsRepository;

    @Inject
    public SubscriptionsPresenter(UserInfoRepository repository, ToolsRepository toolsRepository) {
        this.mToolsRepository = toolsRepository;
    }

    /**
     * extras must not be null. If it has no entry under SUBSCRIPTIONS_KEY, getParcelable
     * returns null and updateUi receives null.
     */
    @Override
    public void onCreate(Bundle extras) {
                                                 SubscriptionResponse subscriptionResponse = extras.getParcelable(SubscriptionsActivity.SUBSCRIPTIONS_KEY);

                                                                                              getMVPView().updateUi(subscriptionResponse);
    }

    /**
     * The progress bar goes up before the request so it covers the whole round trip; the listener
     * built below takes it down on either outcome.
     */
    @Override
    public void updateAlert(String id, final boolean push, final boolean mail, final int position) {
                                                 getMVPView().showProgressBar();

                                                 mToolsRepository.updateAlert(id, push, mail, getUpdateAlertListener(push, mail, position));
    }

    /**
     * Builds a one-shot callback for updateAlert. On success the view receives the values that
     * were requested (push, mail, position), not values read back from the response, which is
     * Void.
     */
    private RepositoryListener<Void> getUpdateAlertListener(final boolean push, final boolean mail, final int position) {
        return new RepositoryListener<Void>() {
            @Override
            public void onFetchComplete(Void response) {
                                                                                              getMVPView().hideProgressBar();

                                                                                              getMVPView().alertUpdated(push, mail, position);
            }

            // On failure only the progress bar is hidden and the default fail dialog shows the
            // reason and message; alertUpdated is not called.
            @Override
            public void onFetchFail(FailType reason, String message) {
                                                                                              getMVPView().hideProgressBar();

                                                                                              getMVPView().showDefaultFailDialog(reason, message);
            }
        };
    }

    /**
     * subscriptionId goes to the repository, while position only travels through the listener so
     * the view knows which row unSubscribed refers to.
     */
    @Override
    public void unsubscribe(int subscriptionId, final int position) {
                                                 getMVPView().showProgressBar();

                                                 mToolsRepository.unsubscribe(subscriptionId, getUnsubscribeListener(position));
    }

    /**
     * Same pattern as getUpdateAlertListener: the progress bar is hidden first in both branches,
     * then either unSubscribed(position) or the default fail dialog follows.
     */
    private RepositoryListener<Void> getUnsubscribeListener(final int position) {
        return new RepositoryListener<Void>() {
            @Override
            public void onFetchComplete(Void response) {
                                                                                              getMVPView().hideProgressBar();

                                                                                              getMVPView().unSubscribed(position);
            }

            @Override
            public void onFetchFail(FailType reason, String message) {
                                                                                              getMVPView().hideProgressBar();

                                                                                              getMVPView().showDefaultFailDialog(reason, message);
            }
        };
    }
}
