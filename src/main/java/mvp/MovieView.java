/*
 * Callbacks for a movie list: onMoviesLoaded with a loaded MovieListViewModel page, or onError
 * with the request's BlogRequestParams.
 */
package mvp;

import app.util.BlogRequest;
import app.viewmodel.MovieListViewModel;

import base.MvpView;

/**
 * Receives a page of movies, or the failure of its request.
 */
public interface MovieView extends MvpView {
    void onMoviesLoaded(MovieListViewModel movies);

    void onError(BlogRequest.BlogRequestParams failure);
}
