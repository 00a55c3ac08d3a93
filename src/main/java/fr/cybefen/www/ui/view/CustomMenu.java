/*
 * Side menu view that inflates its own layout, injects and attaches a presenter for itself, then
 * asks that presenter for the user's info and the list of themas. The presenter answers through
 * showUserInfo or showUserLogin, which swap the sign-in button against the connected block, and
 * through showMenuThema, which fills the list. Taps on search, tools, a thema or any ClickListener
 * item are reported to the optional MenuListener. The sign-in and tools buttons launch activities
 * for a result through the hosting MainActivity.
 */
package fr.cybefen.www.ui.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.cybefen.www.MeltyApplication;
import fr.cybefen.www.R;
import fr.cybefen.www.adapter.thema.MenuThemaAdapter;
import fr.cybefen.www.contract.MenuContract;
import fr.cybefen.www.dagger2.component.DaggerViewComponent;
import fr.cybefen.www.dagger2.module.ViewModule;
import fr.cybefen.www.data.model.thema.ThemaData;
import fr.cybefen.www.data.model.user.UserInfo;
import fr.cybefen.www.listener.ClickListener;
import fr.cybefen.www.listener.MenuListener;
import fr.cybefen.www.listener.details.ThemaClickListener;
import fr.cybefen.www.tools.AppUtils;
import fr.cybefen.www.ui.activity.MainActivity;
import fr.cybefen.www.ui.activity.search.SearchActivity;
import fr.cybefen.www.ui.activity.tools.ToolsActivity;
import fr.cybefen.www.ui.activity.user.SignInActivity;

import java.util.ArrayList;

import javax.inject.Inject;

public class CustomMenu extends FrameLayout implements ClickListener, MenuContract.View, ThemaClickListener {
    // region Attr
    public static int TOOLS_ID = 895;

    private ImageView mBtnTools;
    private CustomButton mBtnConnect;
    private CircleImageView mUserImage;
    private CustomTextView mUserName;
    private RecyclerView mRecyclerView;
    private RelativeLayout mLayIsConnect;

    /**
     * Optional; every use checks for null, so the menu works with no listener set.
     */
    private MenuListener mMenuListener;

    @Inject
    protected MenuContract.Presenter<MenuContract.View> mPresenter;
    // endregion Attr

    public CustomMenu(Context context) {
        super(context);
        initialize();
    }

    public CustomMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public CustomMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public void initialize() {
        // Inflated with attachToRoot true, so view is this menu itself and the layout's children
        // become its children.
        final View view =
                LayoutInflater.from(getContext()).inflate(R.layout.custom_menu, this, true);
        // Injection and onAttach must run before the init helpers, because initUserInfo and
        // initRecyclerView call the presenter right away.
        DaggerViewComponent.builder()
                .viewModule(new ViewModule(CustomMenu.this))
                .applicationComponent(MeltyApplication.getInstance().getApplicationComponent())
                .build()
                .inject(CustomMenu.this);
        mPresenter.onAttach(CustomMenu.this);
        // initUserInfo must precede initializeListener, which uses mBtnConnect and mBtnTools
        // without a null check.
        initUserInfo(view);
        initSearch(view);
        initSocialNetworks(view);
        initRecyclerView(view);
        initializeListener(view);
    }

    // region Social Network
    private void initSocialNetworks(View view) {
        // Each icon opens its network's page through an AppUtils helper given the package manager;
        // the last two helpers also receive the context, and their result is not passed to
        // startActivity here.
        view.findViewById(R.id.ic_menu_fb).setOnClickListener(v ->
                CustomMenu.this.getContext().startActivity(AppUtils.newFacebookIntent(CustomMenu.this.getContext().getPackageManager(), "https://www.facebook.com/sampleapp/"))
        );
        view.findViewById(R.id.ic_menu_tw).setOnClickListener(v ->
                CustomMenu.this.getContext().startActivity(AppUtils.newTwitterIntent(CustomMenu.this.getContext().getPackageManager(), "12345678", "https://twitter.com/sample_app"))
        );
        view.findViewById(R.id.ic_menu_youtube).setOnClickListener(v ->
                CustomMenu.this.getContext().startActivity(AppUtils.newYoutubeIntent(CustomMenu.this.getContext().getPackageManager(), "https://www.youtube.com/user/sampleGroup"))
        );
        view.findViewById(R.id.ic_menu_instagram).setOnClickListener(v ->
                AppUtils.newInstagramIntent(CustomMenu.this.getContext().getPackageManager(), "sample_app", CustomMenu.this.getContext())
        );
        view.findViewById(R.id.ic_menu_snapchat).setOnClickListener(v ->
                AppUtils.newSnapchatIntent(CustomMenu.this.getContext().getPackageManager(), "sampleapp", CustomMenu.this.getContext())
        );
    }
    // endregion Social Network

    // region Search
    private void initSearch(View view) {
        final RelativeLayout laySearch = view.findViewById(R.id.lay_search);
        if (laySearch != null) {
            // The listener is notified first, then the search activity starts; a layout without
            // lay_search leaves search unwired.
            laySearch.setOnClickListener(v -> {
                        if (mMenuListener != null) mMenuListener.onItemClicked();
                        final Intent intent = new Intent(CustomMenu.this.getContext(), SearchActivity.class);
                        CustomMenu.this.getContext().startActivity(intent);
                    }
            );
        }
    }
    // endregion Search

    // region User Info
    private void initUserInfo(View view) {
        mUserName = view.findViewById(R.id.name_user);
        mUserImage = view.findViewById(R.id.image_user);
        mBtnConnect = view.findViewById(R.id.btn_connect);
        mBtnTools = view.findViewById(R.id.btn_tools);
        mLayIsConnect = view.findViewById(R.id.lay_is_connect);
        // The info is only requested when the layout has the connected block, since showUserInfo
        // and showUserLogin both change that block's visibility.
        if (mLayIsConnect != null) mPresenter.getUserInfo();
    }

    /**
     * Re-requests the user info with the same guard as initUserInfo; the presenter's answer then
     * switches between the connected block and the sign-in button.
     */
    public void upDateUserInfo() {
        if (mLayIsConnect != null) mPresenter.getUserInfo();
    }
    // endregion User Info

    // region Recycler View
    private void initRecyclerView(View view) {
        mRecyclerView = view.findViewById(R.id.recyclerView);
        if (mRecyclerView != null) {
            final LinearLayoutManager layoutManager = new LinearLayoutManager(CustomMenu.this.getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
            // The thema list is only requested after the layout manager is set, and showMenuThema
            // relies on the mRecyclerView assigned just above.
            mPresenter.getMenuThema();
        }
    }
    // endregion Recycler View

    private void initializeListener(View view) {
        // Both buttons cast the context to MainActivity and start their activity with the TOOLS_ID
        // request code, so the menu must live in that activity for these taps to work.
        mBtnConnect.setOnClickListener(v -> {
            final Intent intent = new Intent(CustomMenu.this.getContext(), SignInActivity.class);
            ((MainActivity) CustomMenu.this.getContext()).startActivityForResult(intent, TOOLS_ID);
        });
        mBtnTools.setOnClickListener(v -> {
            if (mMenuListener != null) mMenuListener.onItemClicked();
            final Intent intent = new Intent(CustomMenu.this.getContext(), ToolsActivity.class);
            ((MainActivity) CustomMenu.this.getContext()).startActivityForResult(intent, TOOLS_ID);
        });
    }

    public void setMenuListener(MenuListener menuListener) {
        mMenuListener = menuListener;
    }

    // region ClickListener
    @Override
    public void onItemClicked(View view) {
        // Item clicks and thema clicks are forwarded in the same way, without the clicked view.
        if (mMenuListener != null) mMenuListener.onItemClicked();
    }
    // endregion ClickListener

    // region Menu Contract View
    @Override
    public void showMenuThema(ArrayList<ThemaData> thema) {
        // Each call builds a new adapter that replaces any previous one, and passes this menu as
        // the adapter's thema click listener.
        final MenuThemaAdapter menuThemaAdapter =
                new MenuThemaAdapter(thema, CustomMenu.this);
        mRecyclerView.setAdapter(menuThemaAdapter);
    }

    /**
     * Swaps the sign-in button for the connected block. The image step falls back to the
     * placeholder drawable when no thumbnail URL is known.
     */
    @Override
    public void showUserInfo(UserInfo userInfo) {
        mBtnConnect.setVisibility(GONE);
        mLayIsConnect.setVisibility(VISIBLE);
        mUserName.setText(userInfo.getLogin());
        initImage(userInfo);
    }

    @Override
    public void showUserLogin() {
        mBtnConnect.setVisibility(VISIBLE);
        mLayIsConnect.setVisibility(GONE);
    }

    private void initImage(UserInfo userInfo) {
        // Both the thumbnail object and its URL must be non-null before Picasso loads the sized
        // thumbnail. The placeholder shows while the image loads, and is set directly when there
        // is no URL.
        if (userInfo.getUserThumbnail() != null && userInfo.getUserThumbnail().getURL() != null)
            MeltyApplication.getInstance().getPicasso().load(userInfo.getUserThumbnail().getSizedURL("thumb/media.jpg"))
                    .placeholder(AppCompatResources.getDrawable(getContext(), R.drawable.ic_user_placeholder))
                    .into(mUserImage);
        else mUserImage.setImageResource(R.drawable.ic_user_placeholder);
    }
    // endregion Menu Contract View

    // region Thema Click Listener
    @Override
    public void onThemaClicked() {
        if (mMenuListener != null) mMenuListener.onItemClicked();
    }
    // endregion Thema Click Listener
}
