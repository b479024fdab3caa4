/*
 * Map with the result under "data": a NewsListViewModel built from the list when a builder is
 * given, otherwise the object as is; rawData keeps the original object.
 */
package app.blog.feed;

import app.viewmodel.NewsListViewModel;
import app.webview.ContentUrlBuilder;

import java.util.HashMap;
import java.util.List;

public final class DataResult extends HashMap<String, Object> {
    public final Object rawData;

    public DataResult(ContentUrlBuilder contentUrlBuilder, Object obj) {
        super();
        this.rawData = obj;
        put("data", contentUrlBuilder != null ? NewsListViewModel.createFromResponses((List) obj) : obj);
    }
}
