/*
 * Converts an EmtgMemberResponse into an NFMemberInfo view model. Image paths that have no host
 * are made absolute by prefixing the scheme and host of the response's thumbnail URL. Paths that
 * already name a host are kept as they are. Every string field passes through Strings.orEmpty, and
 * the logged-in value becomes a boolean through Strings.isTrue.
 */
package app.viewmodel;

import util.Strings;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import jp.co.jalmevel.emtgapp.api.entities.EmtgMemberResponse;

public final class MemberInfoMapper {

    public ArrayList items;

    /**
     * The image list starts empty and stays empty when the thumbnail is null, when it lacks a host
     * or a scheme, or when the response has no images.
     */
    public static NFMemberInfo fromMemberResponse(EmtgMemberResponse response) {
        String thumbnailBaseUrl = response.getThumbnail();
        ArrayList<EmtgMemberResponse.Images> imageList = new ArrayList<>();
        if (thumbnailBaseUrl != null) {
            Uri thumbnailBase = Uri.parse(thumbnailBaseUrl);

            // A base URL can only be built from both a host and a scheme; without them every image
            // is left out rather than kept relative.
            if (!TextUtils.isEmpty(thumbnailBase.getHost()) && !TextUtils.isEmpty(thumbnailBase.getScheme())) {
                List<EmtgMemberResponse.Images> imageInfoList = response.getImages();
                String imageBaseUrl = thumbnailBase.getScheme() + "://" + thumbnailBase.getHost();

                imageList = new ArrayList<>();
                if (imageInfoList != null) {
                    for (EmtgMemberResponse.Images image : imageInfoList) {
                        Uri imageInfo = Uri.parse(image.getImage());

                        if (TextUtils.isEmpty(imageInfo.getHost())) {
                            String imageUrl = imageBaseUrl + image.getImage();
                            String title = image.getTitle();

                            imageList.add(new EmtgMemberResponse.Images(imageUrl, title));
                        } else {
                            // An entry that already has a host is added as the same object, not
                            // rebuilt.
                            imageList.add(image);
                        }
                    }
                }
            }
        }

        // Uses the int constructor, which does the same as the no-arg one.
        NFMemberInfo memberInfo = new NFMemberInfo(0);
        memberInfo.index = Strings.orEmpty(response.getIndex());
        memberInfo.contentTypeId = Strings.orEmpty(response.getContentTypeId());
        memberInfo.iconKindId = Strings.orEmpty(response.getIconKindId());
        memberInfo.loggedIn = Strings.isTrue(response.getLoggedIn());
        memberInfo.categoryName = Strings.orEmpty(response.getCategoryName());
        memberInfo.title = Strings.orEmpty(response.getTitle());
        memberInfo.place = Strings.orEmpty(response.getPlace());
        memberInfo.startTime = Strings.orEmpty(response.getStartTime());
        memberInfo.eventStartTime = Strings.orEmpty(response.getEventStartTime());
        memberInfo.eventEndTime = Strings.orEmpty(response.getEventEndTime());
        memberInfo.playerUrl = Strings.orEmpty(response.getPlayerUrl());
        memberInfo.detailUrl = Strings.orEmpty(response.getDetailUrl());
        memberInfo.streamingFlg = Strings.orEmpty(response.getStreamingFlg());
        memberInfo.images = imageList;
        // The thumbnail is stored as received, apart from null becoming empty; only image paths
        // are resolved against the base.
        memberInfo.setThumbnail(Strings.orEmpty(response.getThumbnail()));
        return memberInfo;
    }

    public static final class NFMemberInfo extends ItemThumbnailInfo {

        public String index;
        public String contentTypeId;
        public String iconKindId;
        public boolean loggedIn;
        public String categoryName;
        public String title;
        public String place;
        public String startTime;
        public String eventStartTime;
        public String eventEndTime;
        public String playerUrl;
        public String detailUrl;
        public String streamingFlg;
        /**
         * Holds EmtgMemberResponse.Images elements; when built by fromMemberResponse it is never
         * null, though it may be empty.
         */
        public ArrayList images;

        public NFMemberInfo() {
        }

        @Override
        public String toString() {
            return "EmtgMemberViewModel.NFMemberInfo(" +
                    "mIndex=" + index +
                    ", mContentTypeId=" + contentTypeId +
                    ", mIconKindId=" + iconKindId +
                    ", mLoggedIn=" + loggedIn +
                    ", mCategoryName=" + categoryName +
                    ", mTitle=" + title +
                    ", mPlace=" + place +
                    ", mStartTime=" + startTime +
                    ", mEventStartTime=" + eventStartTime +
                    ", mEventEndTime=" + eventEndTime +
                    ", mPlayerUrl=" + playerUrl +
                    ", mDetailUrl=" + detailUrl +
                    ", mStreamingFlg=" + streamingFlg +
                    ", mImages=" + images +
                    ")";
        }

        /**
         * The int argument is never read.
         */
        public NFMemberInfo(int ignored) {
        }

    }

}
