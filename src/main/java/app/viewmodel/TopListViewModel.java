/*
 * Holds lists of TopInfo and FleetInfo records plus one TopLoginInfo, and converts a single top
 * response into a TopInfo. toTopInfo copies each response text through Strings.nullToEmpty and
 * each flag through Strings.toBoolean. It also rebuilds the image list so that host-less image
 * paths become absolute against the thumbnail's scheme and host. topInfos, fleetInfos and
 * topLoginInfo have no initializers and stay null until assigned.
 */
package app.viewmodel;

import android.net.Uri;
import android.text.TextUtils;

import util.Strings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.jalmevel.emtgapp.api.entities.EmtgTopResponse;

public final class TopListViewModel {
    public ArrayList<TopInfo> topInfos;
    public ArrayList<FleetInfo> fleetInfos;
    public TopLoginInfo topLoginInfo;

    /**
     * images is never null: it stays an empty list when the thumbnail is null, when it lacks a
     * scheme or host, or when the response has no image list.
     */
    public static TopInfo toTopInfo(EmtgTopResponse.TopResponse response) {
        String thumbnail = response.getThumbnail();
        ArrayList<EmtgTopResponse.TopResponse.Images> results = new ArrayList();
        if (thumbnail != null) {
            Uri thumbnailUri = Uri.parse(thumbnail);
            if (!TextUtils.isEmpty(thumbnailUri.getHost()) && !TextUtils.isEmpty(thumbnailUri.getScheme())) {
                List<EmtgTopResponse.TopResponse.Images> sources = response.getImages();
                // siteUrl keeps only the thumbnail's scheme and host, so any port, path or query
                // of the thumbnail is dropped.
                String siteUrl = thumbnailUri.getScheme() + "://" + thumbnailUri.getHost();
                results = new ArrayList();
                if (sources != null) {
                    Iterator iterator = sources.iterator();

                    while (iterator.hasNext()) {
                        EmtgTopResponse.TopResponse.Images image = (EmtgTopResponse.TopResponse.Images) iterator.next();
                        // Each image is parsed only to check for a host. Images that have one are
                        // added as the same objects, and the rest are replaced by new Images with
                        // an absolute URL and the same title.
                        Uri uri = Uri.parse(image.getImage());
                        // Images without a host are made absolute against the thumbnail's site
                        if (TextUtils.isEmpty(uri.getHost())) {
                            String url = siteUrl + image.getImage();
                            String title = image.getTitle();
                            ((ArrayList) results).add(new EmtgTopResponse.TopResponse.Images(url, title));
                        } else {
                            ((ArrayList) results).add(image);
                        }
                    }
                }
            }
        }

        // The int constructor leaves every field unset; each one is assigned below.
        TopInfo info = new TopInfo(0);
        info.index = Strings.nullToEmpty(response.getIndex());
        info.contentTypeId = Strings.nullToEmpty(response.getContentTypeId());
        info.iconKindId = Strings.nullToEmpty(response.getIconKindId());
        // Flag texts become booleans through Strings.toBoolean, as do nextLiveExists and
        // memberOnly below.
        info.loggedIn = Strings.toBoolean(response.getLoggedIn());
        info.categoryName = Strings.nullToEmpty(response.getCategoryName());
        info.title = Strings.nullToEmpty(response.getTitle());
        info.subTitle = Strings.nullToEmpty(response.getSubTitle());
        info.body = Strings.nullToEmpty(response.getBody());
        info.place = Strings.nullToEmpty(response.getPlace());
        info.startTime = Strings.nullToEmpty(response.getStartTime());
        info.endTime = Strings.nullToEmpty(response.getEndTime());
        info.eventStartTime = Strings.nullToEmpty(response.getEventStartTime());
        info.eventEndTime = Strings.nullToEmpty(response.getEventEndTime());
        info.playerUrl = Strings.nullToEmpty(response.getPlayerUrl());
        info.detailUrl = Strings.nullToEmpty(response.getDetailUrl());
        info.nextLiveExists = Strings.toBoolean(response.getNextLiveExists());
        info.images = results;
        info.memberOnly = Strings.toBoolean(response.getMemberOnly());
        // Copied straight from the response with no conversion.
        info.width = response.getWidth();
        info.height = response.getHeight();
        // The stored thumbnail is the nullToEmpty form, while the image rebuild above used the raw
        // value, which may be null.
        info.setThumbnail(Strings.nullToEmpty(response.getThumbnail()));
        return info;
    }

    @Override
    public String toString() {
        return "EmtgTopListViewModel(mTopInfoArray=" + this.topInfos + ", mFleetInfoArray=" + this.fleetInfos + ", mTopLoginInfo=" + this.topLoginInfo + ")";
    }

    /**
     * Login details are kept exactly as the texts passed to the constructor. All five fields are
     * final, and unlike in TopInfo the login flags stay strings.
     */
    public static final class TopLoginInfo extends ItemThumbnailInfo {
        public final String appLoggedIn;
        public final String loggedIn;
        public final String plusMemberId;
        public final String tid;
        public final String nickname;

        @Override
        public String toString() {
            return "EmtgTopListViewModel.TopLoginInfo(appLoggedIn=" + this.appLoggedIn + ", loggedIn=" + this.loggedIn + ", plusMemberId=" + this.plusMemberId + ", tid=" + this.tid + ", nickname=" + this.nickname + ")";
        }

        public TopLoginInfo(String appLoggedIn, String loggedIn, String plusMemberId, String tid, String nickname) {
            this.appLoggedIn = appLoggedIn;
            this.loggedIn = loggedIn;
            this.plusMemberId = plusMemberId;
            this.tid = tid;
            this.nickname = nickname;
        }
    }

    /**
     * Plain record filled field by field by toTopInfo; images holds the rebuilt list described
     * there.
     */
    public static final class TopInfo extends ItemThumbnailInfo {
        public String index;
        public String contentTypeId;
        public String iconKindId;
        public boolean loggedIn;
        public String categoryName;
        public String title;
        public String subTitle;
        public String body;
        public String place;
        public String startTime;
        public String endTime;
        public String eventStartTime;
        public String eventEndTime;
        public String playerUrl;
        public String detailUrl;
        public boolean nextLiveExists;
        public ArrayList<EmtgTopResponse.TopResponse.Images> images;
        public boolean memberOnly;
        public float width;
        public float height;

        public TopInfo() {
        }

        @Override
        public String toString() {
            return "EmtgTopListViewModel.TopInfo(mIndex=" + this.index + ", mContentTypeId=" + this.contentTypeId + ", mIconKindId=" + this.iconKindId + ", mLoggedIn=" + this.loggedIn + ", mCategoryName=" + this.categoryName + ", mTitle=" + this.title + ", mSubTitle=" + this.subTitle + ", mBody=" + this.body + ", mPlace=" + this.place + ", mStartTime=" + this.startTime + ", mEndTime=" + this.endTime + ", mEventStartTime=" + this.eventStartTime + ", mEventEndTime=" + this.eventEndTime + ", mPlayerUrl=" + this.playerUrl + ", mDetailUrl=" + this.detailUrl + ", mNextLiveExists=" + this.nextLiveExists + ", mImages=" + this.images + ", mMemberOnly=" + this.memberOnly + ", mWidth=" + this.width + ", mHeight=" + this.height + ")";
        }

        public TopInfo(int unused) {
        }
    }

    /**
     * Plain record of a writer's id, name, image and detail URL; nothing in this class fills it.
     */
    public static final class FleetInfo extends ItemThumbnailInfo {
        public String writerId;
        public String writerName;
        public String writerImage;
        public String detailUrl;

        public FleetInfo() {
        }

        @Override
        public String toString() {
            return "EmtgTopListViewModel.FleetInfo(mWriterId=" + this.writerId + ", mWriterName=" + this.writerName + ", mWriterImage=" + this.writerImage + ", mDetailUrl=" + this.detailUrl + ")";
        }

        /**
         * Ignores its argument, like the other int constructors here.
         */
        public FleetInfo(int unused) {
        }
    }
}
