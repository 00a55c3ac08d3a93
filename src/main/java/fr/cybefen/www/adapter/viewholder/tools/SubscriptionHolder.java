/*
 * Renders one subscription row with a topic name, a delivery state and a click handler on the
 * whole row. setName and setState fill the two labels. setClickListener's lambda reads the labels'
 * text when tapped, so the listener receives whatever those setters last wrote. The listener also
 * receives the topic's description and id, the alert id, the destination and the position.
 */
package fr.cybefen.www.adapter.viewholder.tools;

import android.view.View;

import butterknife.BindView;

import fr.cybefen.www.R;
import fr.cybefen.www.adapter.viewholder.BaseHolder;
import fr.cybefen.www.data.model.subscription.Destination;
import fr.cybefen.www.data.model.subscription.Topic;
import fr.cybefen.www.listener.subscription.ClickSubscriptionListener;
import fr.cybefen.www.ui.view.CustomTextView;

public class SubscriptionHolder extends BaseHolder {

    @BindView(R.id.lay_item)
    protected View mContainer;

    @BindView(R.id.tv_name)
    protected CustomTextView mName;

    @BindView(R.id.tv_state)
    protected CustomTextView mState;

    public SubscriptionHolder(View itemView) {
        super(itemView);
    }

    public void setName(Topic topic) {
        if (topic != null) {
            mName.setText(topic.getName());
        } else {
            mName.setText("");
        }
    }

    public void setState(Destination destination) {
        if (destination != null) {
            // A channel counts as live only when it exists and reports live; a null destination is
            // treated as both channels off.
            boolean mailLive = destination.getMail() != null && destination.getMail().isLive();
            boolean pushLive = destination.getPush() != null && destination.getPush().isLive();

            setState(mailLive, pushLive);

        } else {
            setState(false, false);
        }
    }

    private void setState(boolean mailLive, boolean pushLive) {
        // If both channels are live, the push label comes first, then a comma, then the mail
        // label. If only one is live, that channel's label is shown. If neither is live, the off
        // label is shown.
        if (pushLive && mailLive) {
            mState.setText(String.format("%s, %s", itemView.getResources().getString(R.string.notif_push), itemView.getResources().getString(R.string.notif_mail)));
        } else if (pushLive) {
            mState.setText(itemView.getResources().getString(R.string.notif_push));
        } else if (mailLive) {
            mState.setText(itemView.getResources().getString(R.string.notif_mail));
        } else {
            mState.setText(itemView.getResources().getString(R.string.push_off));
        }
    }

    public void setClickListener(final ClickSubscriptionListener clickSubscriptionListener, final Destination destination, final String alertId, final Topic topic, final int position) {
        mContainer.setOnClickListener(v -> {
            // Without a topic, the listener gets an empty description and id 0.
            String description = "";
            int id = 0;
            if (topic != null) {
                description = topic.getDescription();
                id = topic.getId();
            }

            clickSubscriptionListener.onItemClicked(mName.getText().toString(), mState.getText().toString(), description, alertId, id, destination, position);

        });

    }
}
