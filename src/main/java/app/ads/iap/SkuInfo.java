package app.ads.iap;

/**
 * The app's own data about one in-app purchase product.
 *
 * @param sku       The id of the product in the store.
 * @param text      A text for the product, not used.
 * @param textColor The color of the product's texts in the list, as parsed by Color.parseColor.
 * @param iconResId The drawable shown as the product's icon.
 */

public final class SkuInfo {

    public final String sku;
    public final String text;
    public final String textColor;
    public final Integer iconResId;

    public SkuInfo(String sku, String text, String textColor, Integer iconResId) {
        this.sku = sku;
        this.text = text;
        this.textColor = textColor;
        this.iconResId = iconResId;
    }
}
