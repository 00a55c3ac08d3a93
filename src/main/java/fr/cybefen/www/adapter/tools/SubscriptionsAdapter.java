/*
 * Shows subscription Items below one header row. Adapter position 0 is a SubscriptionHeader, and
 * position p ≥ 1 shows mList[p - 1] in a SubscriptionHolder. Because of that offset, getItemCount
 * adds one, bindView subtracts one and updateItem adds one when it notifies. add, updateItem and
 * deleteItem change the stored list in place and then notify the RecyclerView. Their position
 * arguments are list indices, the same index the click listener receives.
 */
package fr.cybefen.www.adapter.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import fr.cybefen.www.R;
import fr.cybefen.www.adapter.viewholder.BaseHolder;
import fr.cybefen.www.adapter.viewholder.tools.SubscriptionHeader;
import fr.cybefen.www.adapter.viewholder.tools.SubscriptionHolder;
import fr.cybefen.www.data.model.subscription.Item;
import fr.cybefen.www.listener.subscription.ClickSubscriptionListener;

import java.util.List;

public class SubscriptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int HEADER = 0;
    private static final int CONTENT = 1;

    private List<Item> mList;

    private ClickSubscriptionListener mSubscriptionListener;

    public SubscriptionsAdapter(List<Item> list, ClickSubscriptionListener subscriptionListener) {
        this.mList = list;
        this.mSubscriptionListener = subscriptionListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView;
        BaseHolder baseHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case CONTENT:
                layoutView = inflater.inflate(R.layout.item_subscription, parent, false);
                baseHolder = new SubscriptionHolder(layoutView);
                break;
            case HEADER:
                layoutView = inflater.inflate(R.layout.item_subscription_header, parent, false);
                baseHolder = new SubscriptionHeader(layoutView);
                break;
        }
        return baseHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderRec, int position) {
        // getItemViewType makes only position 0 a header, so the else branch always gets the
        // SubscriptionHeader created for HEADER.
        if (holderRec instanceof SubscriptionHolder) {
            bindView((SubscriptionHolder) holderRec, position);
        } else {
            bindHeader((SubscriptionHeader) holderRec);
        }
    }

    private void bindHeader(SubscriptionHeader holder) {
        // The header shows the number of items, not rows: 3 items make 4 rows and a header value
        // of 3.
        holder.setText(mList.size());
    }

    private void bindView(SubscriptionHolder holder, int position) {
        Item item = mList.get(position - 1);
        holder.setName(item.getTopic());
        holder.setState(item.getDestination());
        // The listener gets the list index (position - 1), so callers can pass it straight back to
        // updateItem or deleteItem.
        holder.setClickListener(mSubscriptionListener, item.getDestination(), item.getId(), item.getTopic(), position - 1);
    }

    @Override
    public int getItemCount() {
        return mList.size() + 1;
    }

    public void add(List<Item> list) {
        this.mList.clear();
        this.mList.addAll(list);
        notifyDataSetChanged();
    }

    public void updateItem(boolean push, boolean mail, int position) {
        Item item = mList.get(position);
        // An item with no destination is left unchanged and no row is refreshed. Otherwise only
        // the push or mail parts that exist are set, and list index 2 is refreshed as adapter row
        // 3.
        if (item.getDestination() != null) {

            if (item.getDestination().getPush() != null)
                item.getDestination().getPush().setLive(push);
            if (item.getDestination().getMail() != null)
                item.getDestination().getMail().setLive(mail);

            notifyItemChanged(position + 1);
        }
    }

    public void deleteItem(int position) {
        // After a removal, every later row's stored index shifts and the header count changes.
        // notifyDataSetChanged rebinds all rows so those values are current.
        mList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEADER;
        }

        return CONTENT;
    }
}
