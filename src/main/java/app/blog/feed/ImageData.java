/*
 * Serializable pair of image URL and caption that PhotoFragment reads from its arguments.
 */
package app.blog.feed;

import java.io.Serializable;

public final class ImageData implements Serializable {
    public final String imageUrl;
    public final String caption;

    public ImageData(String imageId, String caption) {
        this.imageUrl = imageId;
        this.caption = caption;
    }

}
