/*
 * Declares the fragment-scoped injector for HomeFragment and DetailsFragment. It uses the fragment
 * and repository modules and whatever ApplicationComponent exposes.
 */
package fr.cybefen.www.dagger2.component;

import dagger.Component;

import fr.cybefen.www.dagger2.PerFragment;
import fr.cybefen.www.dagger2.module.FragmentModule;
import fr.cybefen.www.dagger2.module.RepositoryModule;
import fr.cybefen.www.ui.fragment.article.DetailsFragment;
import fr.cybefen.www.ui.fragment.home.HomeFragment;

@PerFragment
@Component(modules = {FragmentModule.class, RepositoryModule.class}, dependencies = ApplicationComponent.class)
public interface FragmentComponent {
  void inject(HomeFragment homeFragment);
  void inject(DetailsFragment detailsFragment);
}
