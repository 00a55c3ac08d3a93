/*
 * Shows a list of comments in a RecyclerView, or a single error/empty row when the list is empty.
 * The empty row is bound with the error listener and the network error type last given to add. add
 * replaces or extends the list and rebinds every row.
 */
package fr.cybefen.www.adapter.comment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.cybefen.www.R;
import fr.cybefen.www.adapter.viewholder.comment.CommentEmpty;
import fr.cybefen.www.adapter.viewholder.comment.CommentHolder;
import fr.cybefen.www.data.model.comment.CommentData;
import fr.cybefen.www.listener.UpdateErrorListener;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static int TYPE_EMPTY = 1;
    private final static int TYPE_ROW = 2;

    private List<CommentData> mData;
    private UpdateErrorListener mUpdateErrorListener;
    /**
     * Reaches the empty-state holder only; it is 0 until add is first called.
     */
    private int mTypeErrorNetwork;


    public CommentAdapter(List<CommentData> data,UpdateErrorListener updateErrorListener) {
        this.mData = data;
        this.mUpdateErrorListener = updateErrorListener;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_ROW) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
            return new CommentHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_comment_error, parent, false);
            return new CommentEmpty(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list yields exactly one row of this type, since getItemCount returns 1 in that
        // case.
        if (mData.size() == 0)
            return TYPE_EMPTY;

        return TYPE_ROW;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof CommentHolder) {
            CommentHolder vh = (CommentHolder) holder;
            // The adapter position doubles as the list index, because no header or extra row
            // precedes the comments.
            vh.bindData(mData.get(position),position);
        } else {
            CommentEmpty vh = (CommentEmpty) holder;
            vh.bindData(mUpdateErrorListener, mTypeErrorNetwork);
        }


    }


    @Override
    public int getItemCount() {
        if (mData.size() == 0)
            return 1;
        return mData.size();
    }

    public void add(List<CommentData> data, boolean clear, int typeError) {
        this.mTypeErrorNetwork = typeError;
        // The same list reference given to the constructor is mutated here; with clear false the
        // new comments go after the existing ones.
        if (clear)
            this.mData.clear();
        this.mData.addAll(data);
        notifyDataSetChanged();
    }
}
