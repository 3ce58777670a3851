// Stand-in for the support library's android.support.media.ExifInterface, which Picasso 2.71828 calls
// (com.android.support:* is not served): the AndroidX class under the old name.
package android.support.media;

public class ExifInterface extends androidx.exifinterface.media.ExifInterface {
    public ExifInterface(String filename) throws java.io.IOException {
        super(filename);
    }
}
