// Stands in for PhotoView's PhotoViewAttacher under its obfuscated name: d() = update().
package uk.co.senab.photoview;

import android.widget.ImageView;

public class e extends PhotoViewAttacher {
    public e(ImageView imageView) {
        super(imageView);
    }

    public void d() {
        update();
    }
}
