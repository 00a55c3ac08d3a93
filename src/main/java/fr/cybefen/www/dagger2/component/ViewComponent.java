/*
 * Declares the view-scoped injector that fills a CustomMenu from the view and repository modules
 * and the application component; DaggerViewComponent implements it.
 */
package fr.cybefen.www.dagger2.component;

import dagger.Component;

import fr.cybefen.www.dagger2.PerView;
import fr.cybefen.www.dagger2.module.RepositoryModule;
import fr.cybefen.www.dagger2.module.ViewModule;
import fr.cybefen.www.ui.view.CustomMenu;

@PerView
@Component(modules = {ViewModule.class, RepositoryModule.class}, dependencies = ApplicationComponent.class)
public interface ViewComponent {
  void inject(CustomMenu customMenu);
}
