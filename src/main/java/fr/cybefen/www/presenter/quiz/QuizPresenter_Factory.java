/*
 * Builds QuizPresenter instances for Dagger; each get() call creates a new presenter with a
 * repository requested from the provider at that moment.
 */
package fr.cybefen.www.presenter.quiz;

import dagger.internal.Factory;

import fr.cybefen.www.contract.quiz.QuizContract;
import fr.cybefen.www.data.repository.abs.quiz.QuizRepository;

import javax.inject.Provider;

public final class QuizPresenter_Factory<V extends QuizContract.View> implements Factory<QuizPresenter<V>> {
    private final Provider<QuizRepository> mRepositoryProvider;

    public QuizPresenter_Factory(Provider<QuizRepository> repositoryProvider) {
        this.mRepositoryProvider = repositoryProvider;
    }

    @Override
    public QuizPresenter<V> get() {
        return new QuizPresenter<>(this.mRepositoryProvider.get());
    }

    /**
     * The view type V is inferred at the call site and only fixes the generic type of the
     * presenters this factory returns.
     */
    public static <V extends QuizContract.View> QuizPresenter_Factory<V> create(Provider<QuizRepository> repositoryProvider) {
        return new QuizPresenter_Factory<>(repositoryProvider);
    }
}
