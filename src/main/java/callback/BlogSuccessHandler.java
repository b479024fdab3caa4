/*
 * Converts one list of movie responses into a MovieListViewModel and passes it to the presenter's
 * current view. The model is built in full before the view is read, so a view that detached in the
 * meantime gets nothing.
 */
package callback;

import app.presenter.MoviePresenter;
import app.viewmodel.MovieListViewModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import jp.co.jalmevel.emtgapp.api.entities.EmtgMovieResponse;

import mvp.MovieView;

import util.Strings;

/**
 * onNext handler of MoviePresenter (kind 3): turns the movie responses into a MovieListViewModel
 * for the attached MovieView. Null entries are skipped.
 */
public final class BlogSuccessHandler implements Consumer {
    public final int kind;
    public final MoviePresenter presenter;

    public BlogSuccessHandler(MoviePresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) {
        // Each call makes a new model and list, so nothing is carried over between calls.
        MovieListViewModel model = new MovieListViewModel();
        model.movieInfos = new ArrayList<>();
        // Because of the unchecked cast, an argument that is not a List throws ClassCastException.
        // An empty list still yields an empty model, and that model is delivered.
        for (EmtgMovieResponse response : (List<EmtgMovieResponse>) o) {
            if (response == null) {
                continue;
            }
            MovieListViewModel.MovieInfo info = new MovieListViewModel.MovieInfo(0);
            info.index = Strings.nullToEmpty(response.getIndex());
            info.categoryName = Strings.nullToEmpty(response.getCategoryName());
            info.loggedIn = Strings.nullToEmpty(response.getLoggedIn());
            info.title = Strings.nullToEmpty(response.getTitle());
            info.startTime = Strings.nullToEmpty(response.getStartTime());
            info.nickname = Strings.nullToEmpty(response.getNickname());
            info.question = Strings.nullToEmpty(response.getQuestion());
            info.playerUrl = Strings.nullToEmpty(response.getPlayerUrl());
            info.detailUrl = Strings.nullToEmpty(response.getDetailUrl());
            info.setThumbnail(Strings.nullToEmpty(response.getThumbnail()));
            model.movieInfos.add(info);
        }
        // Reading presenter.view once into a local keeps the null check and the call on the same
        // reference. With no view attached, the built model is dropped.
        MovieView view = presenter.view;
        if (view != null) {
            view.onMoviesLoaded(model);
        }
    }
}
