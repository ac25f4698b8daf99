package app.media.image;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Loads an image URI (android.resource, content or file) into an ImageView.
 */
public class ImageLoader {
    private String url;

    /**
     * The context is not stored. Each call returns a new loader whose URL stays null until load is
     * called.
     */
    public static ImageLoader with(Context context) {
        return new ImageLoader();
    }

    public ImageLoader load(String url) {
        this.url = url;
        return this;
    }

    public void into(ImageView view) {
        // A null URL clears the image on the view. Any other text is parsed as a URI as it stands.
        view.setImageURI(url == null ? null : Uri.parse(url));
    }
}
