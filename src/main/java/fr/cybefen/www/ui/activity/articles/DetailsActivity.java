/*
 * Hosts the article detail screen. After injection, the presenter is attached and given the saved
 * state; it reads the launch extras through getArticleData and asks for the detail fragment
 * through showDetailFragment. On back, RESULT_OK is set unless the fragment reports a folder edit
 * in progress, which tells the caller whether to refresh.
 */
package fr.cybefen.www.ui.activity.articles;

import android.os.Bundle;

import fr.cybefen.www.R;
import fr.cybefen.www.contract.details.DetailsContainerContract;
import fr.cybefen.www.ui.activity.BaseActivity;
import fr.cybefen.www.ui.fragment.article.DetailsFragment;

import javax.inject.Inject;

public class DetailsActivity extends BaseActivity implements DetailsContainerContract.View {


    @Inject
    protected DetailsContainerContract.Presenter<DetailsContainerContract.View> mPresenter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_details);
        // Injection has to come before onAttach and onCreate, because mPresenter stays null until
        // the activity component fills it.
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        mPresenter.onCreate(bundle);
    }

    @Override
    public void showDetailFragment(Bundle bundle) {
        showFragment(DetailsFragment.class, bundle);
    }

    @Override
    public Bundle getArticleData() {
        return getIntent().getExtras();
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter before the base class tears the activity down.
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Expects a DetailsFragment in container_view, put there by showDetailFragment; any other
        // fragment type there would make this cast throw.
        DetailsFragment detailsFragment = (DetailsFragment) getSupportFragmentManager().findFragmentById(R.id.container_view);
        if (!detailsFragment.isSetFolderEdit())
            setResult(RESULT_OK);
        super.onBackPressed();
    }
}
