/*
 * Maps each repository interface used by the app to its concrete implementation, so code that
 * injects an interface such as LoginRepository receives the matching Imp class. The module is
 * abstract and has only @Binds methods, so it is never instantiated and no method body runs; each
 * request is redirected to the implementation's own binding. Each implementation must therefore be
 * constructible by the graph, for example through an @Inject constructor, or the graph cannot be
 * built.
 */
package fr.cybefen.www.dagger2.module;

import dagger.Binds;
import dagger.Module;

import fr.cybefen.www.data.repository.abs.ToolsRepository;
import fr.cybefen.www.data.repository.abs.article.DetailsRepository;
import fr.cybefen.www.data.repository.abs.article.FolderNewsRepository;
import fr.cybefen.www.data.repository.abs.article.FreshRepository;
import fr.cybefen.www.data.repository.abs.article.NewsRepository;
import fr.cybefen.www.data.repository.abs.article.NextArticleRepository;
import fr.cybefen.www.data.repository.abs.article.PopularRepository;
import fr.cybefen.www.data.repository.abs.article.SearchRepository;
import fr.cybefen.www.data.repository.abs.article.thema.ThemaNewsRepository;
import fr.cybefen.www.data.repository.abs.comment.CommentAddRepository;
import fr.cybefen.www.data.repository.abs.comment.CommentRepository;
import fr.cybefen.www.data.repository.abs.quiz.QuizRepository;
import fr.cybefen.www.data.repository.abs.user.LoginRepository;
import fr.cybefen.www.data.repository.abs.user.RegisterRepository;
import fr.cybefen.www.data.repository.abs.user.RestPwdRepository;
import fr.cybefen.www.data.repository.abs.user.SplashRepository;
import fr.cybefen.www.data.repository.abs.user.UserInfoRepository;
import fr.cybefen.www.data.repository.impl.ToolsRepositoryImp;
import fr.cybefen.www.data.repository.impl.article.DetailsArticleRepositoryImp;
import fr.cybefen.www.data.repository.impl.article.FolderNewsRepositoryImp;
import fr.cybefen.www.data.repository.impl.article.FreshRepositoryImp;
import fr.cybefen.www.data.repository.impl.article.NewsRepositoryImp;
import fr.cybefen.www.data.repository.impl.article.NextArticleRepositoryImp;
import fr.cybefen.www.data.repository.impl.article.PopularRepositoryImp;
import fr.cybefen.www.data.repository.impl.article.SearchRepositoryImp;
import fr.cybefen.www.data.repository.impl.article.thema.ThemaNewsRepositoryImp;
import fr.cybefen.www.data.repository.impl.comment.CommentAddRepositoryImp;
import fr.cybefen.www.data.repository.impl.comment.CommentRepositoryImp;
import fr.cybefen.www.data.repository.impl.quiz.QuizRepositoryImp;
import fr.cybefen.www.data.repository.impl.user.LoginRepositoryImp;
import fr.cybefen.www.data.repository.impl.user.RegisterRepositoryImp;
import fr.cybefen.www.data.repository.impl.user.RestPwdRepositoryImp;
import fr.cybefen.www.data.repository.impl.user.SplashRepositoryImp;
import fr.cybefen.www.data.repository.impl.user.UserInfoRepositoryImp;

/**
 * None of these methods carries a scope annotation. Any sharing of a repository instance comes
 * from a scope declared on the implementation class; without one, each injection gets a new
 * object.
 */
@Module
public abstract class RepositoryModule {
    @Binds
    public abstract CommentRepository provideCommentRepository(CommentRepositoryImp commentRepositoryImp);

    @Binds
    public abstract CommentAddRepository provideCommentAddRepository(CommentAddRepositoryImp commentAddRepositoryImp);

    /**
     * The names do not line up here: DetailsRepository is bound to DetailsArticleRepositoryImp,
     * not to a DetailsRepositoryImp.
     */
    @Binds
    public abstract DetailsRepository provideDetailsRepository(DetailsArticleRepositoryImp detailsArticleRepositoryImp);

    @Binds
    public abstract NextArticleRepository provideNextArticleRepository(NextArticleRepositoryImp nextArticleRepositoryImp);

    @Binds
    public abstract NewsRepository provideNewsRepository(NewsRepositoryImp newsRepositoryImp);

    @Binds
    public abstract PopularRepository providePopularRepository(PopularRepositoryImp popularRepositoryImp);

    @Binds
    public abstract SearchRepository provideSearchRepository(SearchRepositoryImp searchRepositoryImp);

    /**
     * ThemaNewsRepository lives in the article.thema subpackage and its implementation in the
     * matching impl.article.thema subpackage, so the imports must change together if either class
     * moves.
     */
    @Binds
    public abstract ThemaNewsRepository provideThemaNewsRepository(ThemaNewsRepositoryImp themaNewsRepositoryImp);

    @Binds
    public abstract FreshRepository provideFreshRepository(FreshRepositoryImp freshRepositoryImp);

    @Binds
    public abstract FolderNewsRepository provideFolderNewsRepository(FolderNewsRepositoryImp folderNewsRepositoryImp);

    @Binds
    public abstract QuizRepository provideQuizRepository(QuizRepositoryImp quizRepositoryImp);

    /**
     * The user bindings (login, register, RestPwd, splash, user info) follow the same
     * one-interface-to-one-Imp pattern. The parameter name is only documentary; the parameter type
     * alone selects the implementation.
     */
    @Binds
    public abstract LoginRepository provideLoginRepository(LoginRepositoryImp loginRepositoryImp);

    /**
     * ToolsRepository is the only binding whose interface and implementation sit directly in the
     * abs and impl packages rather than in a subpackage.
     */
    @Binds
    public abstract ToolsRepository provideToolsRepository(ToolsRepositoryImp toolsRepositoryImp);

    @Binds
    public abstract RegisterRepository provideRegisterRepository(RegisterRepositoryImp registerRepositoryImp);

    @Binds
    public abstract RestPwdRepository provideRestPwdRepository(RestPwdRepositoryImp restPwdRepositoryImp);

    @Binds
    public abstract SplashRepository provideSplashRepository(SplashRepositoryImp splashRepositoryImp);

    @Binds
    public abstract UserInfoRepository provideUserInfoRepository(UserInfoRepositoryImp userInfoRepositoryImp);
}
