/*
 * Declares three no-argument methods for showing ads and destroying a banner.
 */
package real.piano.keyboard.app.free.utils.intarfaces;

public interface SdkInterface {

    void showAds();

    void showBannerAds();

    void bannerDestroy();

}
