/*
 * Defines a subscriptions list screen. The view gets a SubscriptionResponse, then per-position
 * results for unsubscribing and for push and mail alert changes requested through the presenter.
 */
package fr.cybefen.www.contract.tools;

import android.os.Bundle;

import fr.cybefen.www.contract.BasePresenterContract;
import fr.cybefen.www.contract.BaseViewContract;
import fr.cybefen.www.data.model.subscription.SubscriptionResponse;

public class SubscriptionsContract {


    public interface View extends BaseViewContract {

        void updateUi(SubscriptionResponse response);

        void unSubscribed(int position);

        void alertUpdated(boolean push,boolean mail,int position);
    }

    public interface Presenter<V extends View> extends BasePresenterContract<V> {

        void onCreate(Bundle bundle);

        /**
         * Takes both the subscription id and its list position, the position matching the view's
         * unSubscribed.
         */
        void unsubscribe(int subscriptionId, int position);

        /**
         * The id is a String here but an int in unsubscribe.
         */
        void updateAlert(String alertId, boolean push, boolean mail,int position);

    }


}
