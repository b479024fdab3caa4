package app.webview;

import app.viewmodel.NewsListViewModel;

import io.reactivex.functions.BiFunction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Merged callback chosen by kind. Kind 3 zips the schedule sheet's two loads into one result map:
 * "NewsListViewModel" and "MyEventModel", each holding {"data": ...} or, when that load failed,
 * the ErrorResult ({"error": ...}) it was mapped to.
 */
public final class CallbackAdapter implements BiFunction<Object, Object, Object> {
    public final Object target;
    public final int kind;

    public CallbackAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object news, Object myEvents) {
        Map<String, Object> result = new HashMap<>();
        // The key is the class's simple name, so renaming the class changes the key. A Map is an
        // already mapped failure and is kept as is. Anything else must be a List, or the cast
        // throws.
        result.put(NewsListViewModel.class.getSimpleName(),
                news instanceof Map ? news : dataOf(NewsListViewModel.createFromResponses((List) news)));
        // Data that did not fail is wrapped as it came, with no conversion.
        result.put("MyEventModel", myEvents instanceof Map ? myEvents : dataOf(myEvents));
        return result;
    }

    private static Map<String, Object> dataOf(Object data) {
        Map<String, Object> map = new HashMap<>();
        map.put("data", data);
        return map;
    }
}
