/*
 * Serializable pair of an image URL and its description, so it can travel in an Intent or Bundle.
 * The constructor takes the URL first, then the description.
 */
package app.model2;

import java.io.Serializable;

public final class ImageInfo implements Serializable {
    public String imageDescription;
    public String imageUrl;

    public ImageInfo(String imageURL, String imageDescription) {
        this.imageUrl = imageURL;
        this.imageDescription = imageDescription;
    }

    public final String getImageDescription() {
        return this.imageDescription;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }
}
