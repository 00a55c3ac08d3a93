/*
 * Binds one theme entry to a menu row: bindData stores the theme and its listener, then initData
 * fills the name label and wires its touch and click handlers. Touch events swap the label's
 * background between a pressed and a normal drawable. A click notifies the listener, then opens
 * ThemaActivity with the theme's id and name as extras. A theme with a null name gets no text and
 * no handlers, so the row stays inert.
 */
package fr.cybefen.www.adapter.viewholder.thema;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import fr.cybefen.www.R;
import fr.cybefen.www.adapter.viewholder.BaseHolder;
import fr.cybefen.www.data.model.thema.ThemaData;
import fr.cybefen.www.listener.details.ThemaClickListener;
import fr.cybefen.www.ui.activity.home.ThemaActivity;
import fr.cybefen.www.ui.view.CustomTextView;

public class MenuThemaHolder extends BaseHolder {
    public static String TAG_ID = "TAG_ID";
    public static String TAG_NAME = "TAG_NAME";
    public static String TAG_NB_COMMENT = "TAG_NB_COMMENT";
    public static String TAG_COMMENT = "TAG_COMMENT";
    public static String TAG_POS = "TAG_POS";
    public static String TAG_IMAGE = "TAG_IMAGE";

    @BindView(R.id.name)
    protected CustomTextView mName;

    private ThemaClickListener mThemaClickListener;
    private ThemaData mThemaData;

    public MenuThemaHolder(View itemView) {
        super(itemView);
    }


    /**
     * Call this before the row can be tapped: the click lambda reads both fields only when tapped,
     * so it always uses the most recently bound theme and listener.
     */
    public void bindData(ThemaData themaData, ThemaClickListener themaClickListener) {
        mThemaData = themaData;
        mThemaClickListener = themaClickListener;
        initData();
    }

    private void initData() {


        if (mThemaData.getName() != null) {
            mName.setText(mThemaData.getName());
            mName.setOnTouchListener((v, event) -> {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setBackgroundResource(R.drawable.btn_thema_active);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_OUTSIDE:
                        v.setBackgroundResource(R.drawable.btn_thema);
                        break;
                }
                // Returning false leaves the touch unconsumed, so the click listener below still
                // receives the tap after the background changes.
                return false;
            });

            mName.setOnClickListener(v -> {
                // The listener is notified first, then the activity is started from the label's
                // own context.
                mThemaClickListener.onThemaClicked();
                Intent intentThemaNative = new Intent(mName.getContext(), ThemaActivity.class);
                intentThemaNative.putExtra(TAG_ID, mThemaData.getId());
                intentThemaNative.putExtra(TAG_NAME, mThemaData.getName());
                mName.getContext().startActivity(intentThemaNative);
            });
        }

    }
}
