/*
 * Holds API responses in memory so that screens can page through earlier results without fetching
 * them again, with one shared instance created lazily by getInstance. The add methods mark each
 * non-null response with setMyCached(true) and store it in a list for its screen type. The
 * is...Cached methods tell callers whether a page can be served from memory. The get methods then
 * copy a page-sized window out of that list, starting at (page - 1) * count. Blog data is kept per
 * snsUid and top repeat-view data per page key, and each store is guarded by its own monitor
 * object during add and get.
 */
package jp.co.jalmevel.emtgapp.model;

import logging.AppLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import jp.co.jalmevel.emtgapp.api.entities.EmtgBaseResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgBlogResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgFCTopResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgMovieResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgNewsResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgPhotoResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgTopResponse;

/**
 * API取得データのキャッシュを一時的に保持する
 */
public class EmtgCacheStorage {

    /**
     * Groups the blog responses fetched for one snsUid. The list is the one the first caller
     * passed in, and later adds for the same snsUid append to it.
     */
    public static class BlogCache {
        String snsUid;
        List<EmtgBlogResponse> responseList;
        public BlogCache(String snsUid, List<EmtgBlogResponse> responseList) {
            this.snsUid = snsUid;
            this.responseList = responseList;
        }
    }
    /**
     * Holds one batch of top repeat-view responses under a page key. The list is stored as passed,
     * not copied.
     */
    public static class TopRepeatViewCache {
        String page;
        List<EmtgTopResponse> responseList;
        public TopRepeatViewCache(String page, List<EmtgTopResponse> responseList) {
            this.page = page;
            this.responseList = responseList;
        }
    }


    // インスタンス
    private static EmtgCacheStorage sInstance;

    // お知らせチケット用ロック
    private static final Object TicketLock = new Object();

    // TOP
    private List<EmtgTopResponse> mTopFirstViewResponse = new ArrayList<>();
    /**
     * Each add appends a new entry, even for a page key already present, and lookups return the
     * first entry whose page matches.
     */
    private List<TopRepeatViewCache> mTopRepeatViewResponse = new ArrayList<>();

    // FCTOP
    private List<EmtgFCTopResponse> mFCTopFirstViewResponse = new ArrayList<>();
    /**
     * Unlike the top first-view store, both FC top stores keep growing with every add until
     * clearFCTopCache empties them.
     */
    private List<EmtgFCTopResponse> mFCTopRepeatViewResponse = new ArrayList<>();

    // NEWS、運営からのお知らせ、お知らせチケットは共通レスポンスだが分けてキャッシュする
    private List<EmtgNewsResponse> mNewsResponse = new ArrayList<>();
    private List<EmtgNewsResponse> mNswInfoResponse = new ArrayList<>();
    private List<EmtgNewsResponse> mTicketResponse = new ArrayList<>();

    // MOVIE
    private List<EmtgMovieResponse> mVideosResponse = new ArrayList<>();

    // BLOG
    private ArrayList<BlogCache> mBlogResponse = new ArrayList<>();

    // wp_Blog
    private ArrayList<EmtgBlogResponse> mWpBlogResponse = new ArrayList<>();

    // LIVE
    private List<EmtgNewsResponse> mLiveResponse = new ArrayList<>();


    /**
     * reponseクラスをキャッシュするメソッド
     */
    private void setTopCached(List<EmtgTopResponse> response, List<EmtgTopResponse> storage) {
        // The first-view store is filled only once: any later add is ignored until clearTopCache
        // empties it, so the first page received wins.
        if(!storage.isEmpty()) {
            // 既にキャッシュ済みの場合は何もしない
            return;
        }
        // Null entries are skipped only for flagging; the addAll below still stores the whole
        // list, nulls included.
        for (EmtgBaseResponse resp : response) {
            if (resp == null) {
                // nullはキャッシュしない
                continue;
            }
            resp.setMyCached(true);
        }
        // Elements are added to the existing storage list, so callers holding that list see the
        // new items.
        storage.addAll(response);
    }

    private void setTopCached(List<EmtgTopResponse> response, String page) {
        for (EmtgBaseResponse resp : response) {
            if (resp == null) {
                // nullはキャッシュしない
                continue;
            }
            resp.setMyCached(true);
        }
        // The caller's list becomes the cached list itself, so later changes to it by the caller
        // show up in the cache.
        TopRepeatViewCache cache = new TopRepeatViewCache(page, response);
        mTopRepeatViewResponse.add(cache);
    }

    /**
     * Appends every call with no emptiness check, so two adds of 14 items leave 28 in storage.
     */
    private void setFCTopCached(List<EmtgFCTopResponse> response, List<EmtgFCTopResponse> storage) {
        for (EmtgBaseResponse resp : response) {
            if (resp == null) {
                // nullはキャッシュしない
                continue;
            }
            resp.setMyCached(true);

        }
        storage.addAll(response);
    }

    private void setMovieCached(List<EmtgMovieResponse> response, List<EmtgMovieResponse> storage) {
        for (EmtgBaseResponse resp : response) {
            if (resp == null) {
                // nullはキャッシュしない
                continue;
            }
            resp.setMyCached(true);

        }
        storage.addAll(response);
    }

    private void setNewsCached(List<EmtgNewsResponse> response, List<EmtgNewsResponse> storage) {
        for (EmtgBaseResponse resp : response) {
            if (resp == null) {
                // nullはキャッシュしない
                continue;
            }
            resp.setMyCached(true);

        }
        storage.addAll(response);
    }

    private void setPhotoCached(List<EmtgPhotoResponse> response, List<EmtgPhotoResponse> storage) {
        for (EmtgBaseResponse resp : response) {
            if (resp == null) {
                // nullはキャッシュしない
                continue;
            }
            resp.setMyCached(true);

        }
        storage.addAll(response);
    }

    /**
     * blog,wpblogの場合のキャッシュ
     */
    private void setBlogCached(List<EmtgBlogResponse> response, String snsUid) {
        for (EmtgBaseResponse resp : response) {
            if (resp == null) {
                // nullはキャッシュしない
                continue;
            }
            resp.setMyCached(true);

        }
        // Looks up an existing entry first so that paging more posts for the same snsUid extends
        // one list instead of adding a second entry.
        BlogCache cache = findBlogCache(snsUid);
        if (cache == null) {
            // The first batch for an snsUid stores the caller's list by reference; later batches
            // are appended into that same list object.
            cache = new BlogCache(snsUid, response);
            mBlogResponse.add(cache);
        } else {
            cache.responseList.addAll(response);
        }
    }
    private void setWpBlogCached(List<EmtgBlogResponse> response) {
        for (EmtgBaseResponse resp : response) {
            if (resp == null) {
                // nullはキャッシュしない
                continue;
            }
            resp.setMyCached(true);
        }
        mWpBlogResponse.addAll(response);
    }
    /**
     * キャッシュ検索
     */
    private BlogCache findBlogCache(String snsUid) {
        // Linear scan returning the first match; a null snsUid throws NullPointerException from
        // equals when the list is not empty.
        if (mBlogResponse != null) {
            for (BlogCache cache : mBlogResponse) {
                if (snsUid.equals(cache.snsUid)) {
                    return cache;
                }
            }
        }
        return null;
    }
    private TopRepeatViewCache findTopRepeatViewCache(String page) {
        if (mTopRepeatViewResponse != null) {
            for (TopRepeatViewCache cache : mTopRepeatViewResponse) {
                // As with blogs, the first matching entry wins, and a null page throws once any
                // entry exists.
                if (page.equals(cache.page)) {
                    return cache;
                }
            }
        }
        return null;
    }


    /**
     * 1ページ目分のAPIレスポンスを追加する
     * @param responseList API取得結果
     */
    public void addTopFirstViewResponse(List<EmtgTopResponse> responseList) {
        // Each store uses its own list object as the lock, so adds and reads on different stores
        // do not block each other.
        synchronized (mTopFirstViewResponse) {
            setTopCached(responseList, mTopFirstViewResponse);
        }
    }
    public void addTopRepeatViewResponse(List<EmtgTopResponse> responseList, String page) {
        synchronized (mTopRepeatViewResponse) {
            // The repeat view is keyed by page, so it goes through the overload that builds a
            // TopRepeatViewCache entry rather than appending into a flat list.
            setTopCached(responseList, page);
        }
    }



    public void addFCTopFirstViewResponse(List<EmtgFCTopResponse> responseList) {
        synchronized (mFCTopFirstViewResponse) {
            setFCTopCached(responseList, mFCTopFirstViewResponse);
        }
    }
    public void addFCTopRepeatViewResponse(List<EmtgFCTopResponse> responseList) {
        synchronized (mFCTopRepeatViewResponse) {
            setFCTopCached(responseList, mFCTopRepeatViewResponse);
        }
    }

    public void addMovieResponse(String category, List<EmtgMovieResponse> responseList) {
        Objects.requireNonNull(category);
    }

    public void addPhotoResponse(String category, List<EmtgPhotoResponse> responseList) {
        Objects.requireNonNull(category);
    }

    public void addNewsResponse(String category, List<EmtgNewsResponse> responseList) {
        synchronized (mNewsResponse) {
            setNewsCached(responseList, mNewsResponse);
        }
    }
    //お知らせ・チケット
    public void addTicketResponse(List<EmtgNewsResponse> responseList) {
        // Ticket reads and writes share the static TicketLock instead of locking the list, so
        // getTicketResponse must use the same lock.
        synchronized (TicketLock) {
            setNewsCached(responseList, mTicketResponse);
        }
    }
    public void addLiveResponse(String category, List<EmtgNewsResponse> responseList) {
        // Only category "16" is stored; any other category does nothing, and a null category
        // throws NullPointerException from the String switch.
        switch (category) {
            // ライブ（いまここ）
            case "16":
                synchronized (mLiveResponse) {
                    setNewsCached(responseList, mLiveResponse);
                }
                break;
        }
    }

    //wp_blog
    public void addWpBlogResponse(List<EmtgBlogResponse> responseList) {
        synchronized (mWpBlogResponse) {
            setWpBlogCached(responseList);
        }
    }

    /**
     * Locks mBlogResponse for the whole find-or-create step, so concurrent adds for a new snsUid
     * cannot both create entries.
     */
    public void addBlogResponse(List<EmtgBlogResponse> responseList, String snsUid) {
        synchronized (mBlogResponse) {
            setBlogCached(responseList, snsUid);
        }
    }

    /**
     * 指定スレッドをキャッシュから削除
     * @param snsUid
     */
    public void clearBlogCache(String snsUid) {
        // 空にしてからインスタンスも破棄
        BlogCache cache = findBlogCache(snsUid);
        // The list is emptied before removal, and because it may be the list the caller first
        // passed in, that caller's list is emptied too.
        if (cache != null) {
            cache.responseList.clear();
            cache.snsUid = null;
            // BlogCache does not override equals, so remove matches this exact entry by identity.
            mBlogResponse.remove(cache);
        }
    }
    public void clearMovieCache(String category) {
    }
    public void clearNewsCache(String category) {
        // The category argument is not used; the single news store is emptied.
        mNewsResponse.clear();
    }

    public void clearLiveCache(String category) {
        switch (category) {
            // ライブ（いまここ）
            case "16":
                mLiveResponse.clear();
                break;
        }
    }
    public void clearTicketCache() {
        mTicketResponse.clear();
    }
    public void clearWpBlogCache() {
        mWpBlogResponse.clear();
    }
    public void clearPhotoCache(String category) {
        Objects.requireNonNull(category);
    }
    /**
     * Both top stores are emptied, which also reopens the first-view store to the next add.
     */
    public void clearTopCache() {
        mTopFirstViewResponse.clear();
        mTopRepeatViewResponse.clear();
    }
    public void clearFCTopCache() {
        mFCTopFirstViewResponse.clear();
        mFCTopRepeatViewResponse.clear();
    }

    public List<EmtgTopResponse> getTopFirstViewResponse() {
        synchronized (mTopFirstViewResponse) {
            // Returns the internal list itself, so the caller reads the live cache after the lock
            // is released.
            return mTopFirstViewResponse;
        }
    }
    public List<EmtgTopResponse> getTopRepeatViewResponse(String page) {
        synchronized (mTopRepeatViewResponse) {
            TopRepeatViewCache cache = findTopRepeatViewCache(page);
            // Returns null when the page key has no entry, unlike the paged getters, which return
            // an empty list.
            return cache != null ? cache.responseList : null;
        }
    }


    public List<EmtgFCTopResponse> getFCTopFirstViewResponse() {
        synchronized (mFCTopFirstViewResponse) {
            // Fixed window page "1", count "14": indices 0 to 13 of the first-view store.
            return getFCTopResponseList(mFCTopFirstViewResponse, "1", "14");
        }
    }
    /**
     * Windowing follows getFCTopResponseList; pair it with isFCTopRepeatViewCached using the same
     * page and count to be sure the full window exists.
     */
    public List<EmtgFCTopResponse> getFCTopRepeatViewResponse(String page, String count) {
        synchronized (mFCTopRepeatViewResponse) {
            return getFCTopResponseList(mFCTopRepeatViewResponse, page, count);
        }
    }

    public List<EmtgMovieResponse> getMovieResponse(String category, String page, String count) {
        Objects.requireNonNull(category);
        return new ArrayList<>();
    }

    public List<EmtgNewsResponse> getNewsResponse(String category, String page, String count) {
        synchronized (mNewsResponse) {
            return getNewsResponseList(mNewsResponse, page, count);
        }
    }

    /**
     * Only category "16" is served from mLiveResponse; the same switch rule as addLiveResponse
     * applies.
     */
    public List<EmtgNewsResponse> getLiveResponse(String category, String page, String count) {
        switch (category) {
            // ライブ（いまここ）
            case "16":
                synchronized (mLiveResponse) {
                    return getNewsResponseList(mLiveResponse, page, count);
                }
        }
        // Any other category yields a new empty list rather than null.
        return new ArrayList<>();
    }

    //ticket
    public List<EmtgNewsResponse> getTicketResponse(String page, String count) {
        synchronized (TicketLock) {
            return getNewsResponseList(mTicketResponse, page, count);
        }
    }
    public List<EmtgPhotoResponse> getPhotoResponse(String category, String page, String count) {
        Objects.requireNonNull(category);
        return new ArrayList<>();
    }


    public ArrayList<EmtgBlogResponse> getBlogResponse(String snsUid, String page, String count) {
        synchronized (mBlogResponse) {
            return getBlogResponseList(snsUid, page, count);
        }
    }

    public ArrayList<EmtgBlogResponse> getWpBlogResponse(String page, String count) {
        synchronized (mWpBlogResponse) {
            return getWpBlogResponseList(page, count);
        }
    }
    /**
     * Copies up to num items starting at (index - 1) * num from the snsUid's list into a new list;
     * the cached elements themselves are shared, not copied.
     */
    private ArrayList<EmtgBlogResponse> getBlogResponseList(String snsUid, String index, String num) {
        ArrayList<EmtgBlogResponse> result = new ArrayList<>();
        int i, start, pi;
        try {
            i = Integer.valueOf(index);
            pi = Integer.valueOf(num);

            BlogCache cache = findBlogCache(snsUid);
            // If no cache exists for snsUid, this throws NullPointerException, which the return in
            // finally discards, so the caller gets an empty list.
            List<EmtgBlogResponse> responseList = cache.responseList;

            // For example index "2" and num "10" give start 10, so indices 10 to 19 are copied,
            // stopping early when the list has fewer items.
            start = (i - 1) * pi;
            for (i = 0; i < pi; i++) {
                int idx = start + i;
                if (idx >= responseList.size()) {
                    // おわり
                    AppLogger.logger.i("no more cache list");
                    break;
                }
                result.add(responseList.get(idx));
            }
        } catch (NumberFormatException e) {
            // A page or count that is not a number is logged and leaves result empty.
            AppLogger.logger.e(e.toString());
        } finally {
            // Returning from finally overrides any exception from the try block, so this method
            // always returns the list built so far.
            return result;
        }
    }
    /**
     * Same window logic as the blog version, but over a list passed in. For page "1" and count
     * "14" it copies indices 0 to 13, or fewer if src is shorter.
     */
    private List<EmtgFCTopResponse> getFCTopResponseList(List<EmtgFCTopResponse> src, String index, String num) {
        ArrayList<EmtgFCTopResponse> result = new ArrayList<>();
        int i, start, pi;
        try {
            i = Integer.valueOf(index);
            pi = Integer.valueOf(num);

            start = (i - 1) * pi;
            for (i = 0; i < pi; i++) {
                int idx = start + i;
                if (idx >= src.size()) {
                    // おわり
                    AppLogger.logger.i("no more cache list");
                    break;
                }
                result.add(src.get(idx));
            }
        } catch (NumberFormatException e) {
            AppLogger.logger.e(e.toString());
        } finally {
            return result;
        }
    }
    private List<EmtgMovieResponse> getMovieResponseList(List<EmtgMovieResponse> src, String index, String num) {
        ArrayList<EmtgMovieResponse> result = new ArrayList<>();
        int i, start, pi;
        try {
            i = Integer.valueOf(index);
            pi = Integer.valueOf(num);

            start = (i - 1) * pi;
            for (i = 0; i < pi; i++) {
                int idx = start + i;
                if (idx >= src.size()) {
                    // おわり
                    AppLogger.logger.i("no more cache list");
                    break;
                }
                result.add(src.get(idx));
            }
        } catch (NumberFormatException e) {
            AppLogger.logger.e(e.toString());
        } finally {
            return result;
        }
    }
    /**
     * Shared by news, live and ticket reads. The caller holds the matching lock, so the size check
     * and get see a consistent list.
     */
    private List<EmtgNewsResponse> getNewsResponseList(List<EmtgNewsResponse> src, String index, String num) {
        ArrayList<EmtgNewsResponse> result = new ArrayList<>();
        int i, start, pi;
        try {
            i = Integer.valueOf(index);
            pi = Integer.valueOf(num);

            start = (i - 1) * pi;
            for (i = 0; i < pi; i++) {
                int idx = start + i;
                if (idx >= src.size()) {
                    // おわり
                    AppLogger.logger.i("no more cache list");
                    break;
                }
                result.add(src.get(idx));
            }
        } catch (NumberFormatException e) {
            AppLogger.logger.e(e.toString());
        } finally {
            return result;
        }
    }

    //wp_blog
    private ArrayList<EmtgBlogResponse> getWpBlogResponseList( String index, String num) {
        ArrayList<EmtgBlogResponse> result = new ArrayList<>();
        int i, start, pi;
        try {
            i = Integer.valueOf(index);
            pi = Integer.valueOf(num);
            start = (i - 1) * pi;
            for (i = 0; i < pi; i++) {
                int idx = start + i;
                // Reads the field directly rather than taking it as a parameter, so it relies on
                // getWpBlogResponse holding the mWpBlogResponse lock.
                if (idx >= mWpBlogResponse.size()) {
                    // おわり
                    AppLogger.logger.i("no more cache list");
                    break;
                }
                result.add(mWpBlogResponse.get(idx));
            }
        } catch (NumberFormatException e) {
            AppLogger.logger.e(e.toString());
        } finally {
            return result;
        }
    }
    private List<EmtgPhotoResponse> getPhotoResponseList(List<EmtgPhotoResponse> src, String index, String num) {
        ArrayList<EmtgPhotoResponse> result = new ArrayList<>();
        int i, start, pi;
        try {
            i = Integer.valueOf(index);
            pi = Integer.valueOf(num);

            start = (i - 1) * pi;
            for (i = 0; i < pi; i++) {
                int idx = start + i;
                if (idx >= src.size()) {
                    // おわり
                    AppLogger.logger.i("no more cache list");
                    break;
                }
                result.add(src.get(idx));
            }
        } catch (NumberFormatException e) {
            AppLogger.logger.e(e.toString());
        } finally {
            return result;
        }
    }

    /**
     * 同じカテゴリ、ページでキャッシュされたデータがあるかどうか
     * @return true:キャッシュあり / false:なし
     */
    public boolean isTopFirstViewCached() {
        // The first view counts as cached once any item is stored, regardless of how many.
        if(mTopFirstViewResponse != null && !mTopFirstViewResponse.isEmpty()){
            return true;
        } else {
            return false;
        }
    }
        /**
         * 同じカテゴリ、ページでキャッシュされたデータがあるかどうか
         * @return true:キャッシュあり / false:なし
         */
    public boolean isTopRepeatViewCached(String category) {
        // Takes no lock; an entry for the key counts as cached even if its list is empty.
        TopRepeatViewCache cache = findTopRepeatViewCache(category);
        return (cache != null);
    }
    /**
     * 同じカテゴリ、ページでキャッシュされたデータがあるかどうか
     * @return true:キャッシュあり / false:なし
     */
    public boolean isFCTopFirstViewCached(String page, String num) {
        try {
            int i = Integer.valueOf(page);
            int pi = Integer.valueOf(num);
            // iNeed is the index just past the last item of the requested page, i.e. page * num;
            // page "2" and num "14" need at least 28 items, so a partly filled page reports not
            // cached.
            int iNeed = (i-1) * pi + pi;

            if(mFCTopFirstViewResponse != null && iNeed <= mFCTopFirstViewResponse.size()){
                return true;
            }
        } catch (NumberFormatException e) {
            AppLogger.logger.e(e.toString());
        } catch (Throwable e) {
            // その他の例外はキャッシュなしとして扱う
        }
        return false;
    }/**
     * 同じカテゴリ、ページでキャッシュされたデータがあるかどうか
     * @return true:キャッシュあり / false:なし
     */
    public boolean isFCTopRepeatViewCached(String page, String num) {
        try {
            int i = Integer.valueOf(page);
            int pi = Integer.valueOf(num);
            int iNeed = (i-1) * pi + pi;

            // Same full-page rule as the first-view check, applied to the repeat-view store.
            if(mFCTopRepeatViewResponse != null && iNeed <= mFCTopRepeatViewResponse.size()){
                return true;
            }
        } catch (NumberFormatException e) {
            AppLogger.logger.e(e.toString());
        } catch (Throwable e) {
            // その他の例外はキャッシュなしとして扱う
        }
        return false;
    }


    /**
     * 同じカテゴリ、ページでキャッシュされたデータがあるかどうか
     * @return true:キャッシュあり / false:なし
     */
    public boolean isMovieCached(String category, String page, String num) {
        return false;
    }


    public boolean isPhotoCached(String category, String page, String num) {
        Objects.requireNonNull(category);
        return false;
    }

    public boolean isNewsCached(String category, String page, String num) {
        // Category is not used: all news categories share mNewsResponse, and the check itself is
        // done by the private isNewsCached overload.
        return isNewsCached(mNewsResponse, page, num);
    }
    public boolean isTicketCached(String page, String num) {
        return isNewsCached(mTicketResponse, page, num);
    }

    public boolean isBlogCached(String snsUid, String index, String num) {
        int i, pi, idx;
        try {
            i = Integer.valueOf(index);
            pi = Integer.valueOf(num);
            // Blog checks require only the first item of the page to exist, unlike the FC top
            // checks, which require the whole page.
            idx = (i -1) * pi;  // 先頭位置

            if (mBlogResponse != null) {
                BlogCache cache = findBlogCache(snsUid);
                // A missing snsUid entry, or a start index at or beyond the list size, reports not
                // cached.
                if (cache != null && idx < cache.responseList.size()) {
                    return true;
                }
            }
        } catch (NumberFormatException e) {
            AppLogger.logger.e(e.toString());
        } catch (Throwable e) {
            // その他の例外はキャッシュなしとして扱う
        }
        return false;
    }
    public boolean isWpBlogCached(String index, String num) {
        int i, pi, idx;
        try {
            i = Integer.valueOf(index);
            pi = Integer.valueOf(num);
            idx = (i -1) * pi;  // 先頭位置

            // Same start-index rule as the blog check: index "3" and num "10" give idx 20, so it
            // is cached once 21 or more posts are stored.
            if (mWpBlogResponse != null && idx < mWpBlogResponse.size()) {
                return true;
            }
        } catch (NumberFormatException e) {
            AppLogger.logger.e(e.toString());
        } catch (Throwable e) {
            // その他の例外はキャッシュなしとして扱う
        }
        return false;
    }

    public boolean isLiveCached(String category, String page, String num) {
        // Mirrors addLiveResponse: only category "16" can report cached, and a null category
        // throws from the switch.
        switch (category) {
            // ライブ（いまここ）
            case "16":
                return isNewsCached(mLiveResponse, page, num);
        }
        return false;
    }

    private boolean isMovieCached(List<EmtgMovieResponse> list, String index, String num) {
        int i, pi, idx;
        try {
            i = Integer.valueOf(index);
            pi = Integer.valueOf(num);
            idx = (i -1) * pi;  // 先頭位置

            if (list != null) {
                if (list != null && idx < list.size()) {
                        return true;
                }
            }
        } catch (NumberFormatException e) {
            AppLogger.logger.e(e.toString());
        } catch (Throwable e) {
            // その他の例外はキャッシュなしとして扱う
        }
        return false;
    }
    private boolean isNewsCached(List<EmtgNewsResponse> list, String index, String num) {
        int i, pi, idx;
        try {
            i = Integer.valueOf(index);
            pi = Integer.valueOf(num);
            // For example index "3" and num "10" give idx 20; the page counts as cached if the
            // list holds at least 21 items, even if fewer than 30.
            idx = (i -1) * pi;  // 先頭位置

            if (list != null) {
                if (list != null && idx < list.size()) {
                        return true;
                }
            }
        } catch (NumberFormatException e) {
            AppLogger.logger.e(e.toString());
        } catch (Throwable e) {
            // その他の例外はキャッシュなしとして扱う
        }
        return false;
    }
    private boolean isPhotoCached(List<EmtgPhotoResponse> list, String index, String num) {
        int i, pi, idx;
        try {
            i = Integer.valueOf(index);
            pi = Integer.valueOf(num);
            idx = (i -1) * pi;  // 先頭位置

            if (list != null) {
                if (list != null && idx < list.size()) {
                    return true;
                }
            }
        } catch (NumberFormatException e) {
            AppLogger.logger.e(e.toString());
        } catch (Throwable e) {
            // その他の例外はキャッシュなしとして扱う
        }
        return false;
    }

    /**
     * Creates the instance on first call and returns the same one afterwards; this
     * check-then-assign is not under a lock.
     */
    public static EmtgCacheStorage getInstance() {
        return sInstance != null ? sInstance : (sInstance = new EmtgCacheStorage());
    }

    private EmtgCacheStorage() {
    }

}
