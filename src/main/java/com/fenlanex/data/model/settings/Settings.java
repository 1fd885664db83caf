/*
 * Gson fills this from the settings JSON by the @SerializedName keys. Every int switch absent from
 * the payload reads 0 and every string reads null. The transient key fields never come from or go
 * to JSON; they take AppConstants.token when the object is constructed. Most getters are aliases:
 * several names return one field, and a few names read a field other than the one they echo
 * (getUserId, getStreamUrl, getAdUnitId, getExtractorConfig), so the return line, not the name,
 * says what a getter gives. The setters at the end overwrite header and ad fields in place, so
 * every reader of the same instance sees the new values afterwards.
 */
package com.fenlanex.data.model.settings;

import app.util.AppConstants;

import com.google.gson.annotations.SerializedName;

/**
 * The app's remote settings, served by {@code GET settings/{code}} and kept by the settings
 * manager ({@code settings.ActivityContext}). The code reads one setting under several getter
 * names; each group of such names reads one field.
 */
public class Settings {

    /**
     * The app key sent as the {@code {code}} path segment of the server routes. The client holds it
     * before any settings arrive, so it is not read from the payload; the code reads it under four
     * field names (and as the profile's id and userId).
     */
    public transient String apiToken = AppConstants.token;
    /**
     * Each copy is taken once, in declaration order, right after apiToken is set at construction.
     * Assigning apiToken later does not update these five. Gson skips all six because they are
     * transient.
     */
    public transient String apiKey = apiToken;
    public transient String token = apiToken;
    public transient String authorization = apiToken;
    /**
     * id and userId hold the app key; the getUserId method further down does not read this field.
     */
    public transient String id = apiToken;
    public transient String userId = apiToken;

    /** 1: a free title needs a rewarded ad first for users without premium */
    @SerializedName("watch_ads_to_unlock")
    private int watchAdsToUnlock;

    /**
     * adBanner and the other int switches default to 0 when the key is missing, so a missing
     * switch and one sent as 0 cannot be told apart.
     */
    @SerializedName("ad_banner")
    private int adBanner;

    /**
     * Read under two names, getApplovinBanner and getMaxBanner.
     */
    @SerializedName("applovin_banner")
    private int applovinBanner;

    /** 1 shows the animes tab */
    @SerializedName("animes")
    private Integer animes = 0;

    @SerializedName("streaming")
    private int streaming;

    @SerializedName("movies_tab")
    private int moviesTab;

    @SerializedName("auto_subtitles")
    private int autoSubtitles;

    /**
     * Read by getEnableDownload and getDownloadEnabled only; getDownloadOptions reads
     * externalDownloader, not this field.
     */
    @SerializedName("enable_download")
    private int enableDownload;

    @SerializedName("separate_download")
    private int separateDownload;

    @SerializedName("external_downloader")
    private int externalDownloader;

    @SerializedName("email_verification")
    private int emailVerification;

    @SerializedName("email_required")
    private int emailRequired;

    @SerializedName("enable_fab")
    private int enableFab;

    /**
     * Read as getEnableMultiServers and as getLiveTvMultiServers, so one value serves both.
     */
    @SerializedName("enable_multi_servers")
    private int enableMultiServers;

    @SerializedName("server_dialog_selection")
    private int serverDialogSelection;

    @SerializedName("enable_subscribe_dialog")
    private int enableSubscribeDialog;

    /** 1: the web-ad countdown may stand in for a rewarded ad */
    @SerializedName("enable_webview")
    private int enableWebview;

    @SerializedName("external_player")
    private int externalPlayer;

    /** 1: favourites live on the server for signed-in users */
    @SerializedName("favorite_online")
    private int favoriteOnline;

    @SerializedName("player_chooser")
    private int playerChooser;

    @SerializedName("player_mode")
    private int playerMode;

    /** 1: resume positions stay in the local database, else on the server */
    @SerializedName("resume_offline")
    private int resumeOffline;

    @SerializedName("root_detection")
    private int rootDetection;

    @SerializedName("vpn_status")
    private int vpnStatus;

    @SerializedName("sniffer_status")
    private int snifferStatus;

    @SerializedName("stream_mode")
    private int streamMode;

    @SerializedName("video_source_mode")
    private int videoSourceMode;

    @SerializedName("countdown_seconds")
    private int countdownSeconds;

    /** "Admob", "Appodeal", "UnityAds", "StartApp", "Facebook", "Vungle", "Ironsource", "AppNext", "Applovin" or "Auto" */
    @SerializedName("ad_network")
    private String adNetwork;

    /**
     * This and the AppLovin, Vungle, Unity, IronSource, Appodeal, StartApp, AppNext and Facebook
     * ids below are null when their key is missing; only the Unity ids and the network name can be
     * replaced later, through the setters at the end.
     */
    @SerializedName("admob_banner_unit_id")
    private String admobBanner;

    @SerializedName("admob_interstitial_unit_id")
    private String admobInterstitial;

    @SerializedName("admob_rewarded_unit_id")
    private String admobRewarded;

    @SerializedName("admob_native_unit_id")
    private String admobNative;

    @SerializedName("applovin_banner_unit_id")
    private String applovinBannerUnit;

    @SerializedName("applovin_interstitial_unit_id")
    private String applovinInterstitial;

    @SerializedName("applovin_rewarded_unit_id")
    private String applovinRewarded;

    @SerializedName("vungle_interstitial_placement_id")
    private String vungleInterstitial;

    @SerializedName("vungle_rewarded_placement_id")
    private String vungleRewarded;

    @SerializedName("unity_game_id")
    private String unityGameId;

    @SerializedName("unity_banner_placement_id")
    private String unityBanner;

    @SerializedName("unity_interstitial_placement_id")
    private String unityInterstitial;

    @SerializedName("unity_rewarded_placement_id")
    private String unityRewarded;

    @SerializedName("ironsource_app_key")
    private String ironsourceAppKey;

    @SerializedName("ironsource_interstitial_placement")
    private String ironsourceInterstitial;

    @SerializedName("ironsource_rewarded_placement")
    private String ironsourceRewarded;

    @SerializedName("appodeal_app_key")
    private String appodealAppKey;

    @SerializedName("startapp_id")
    private String startappId;

    @SerializedName("appnext_placement_id")
    private String appnextPlacementId;

    @SerializedName("facebook_interstitial_unit_id")
    private String facebookInterstitial;

    @SerializedName("facebook_rewarded_unit_id")
    private String facebookRewarded;

    /** pre-roll web page; callers fall back to BASE_URL + "webview" when empty */
    @SerializedName("ad_webview_link")
    private String adWebviewLink;

    /** User-Agent of playback requests; a chosen link may override it */
    @SerializedName("user_agent")
    private String userAgent;

    /** Referer header of playback requests; a chosen link may override it */
    @SerializedName("referer")
    private String referer;

    /**
     * Unlike userAgent and referer, cookie has no setter in this class, so it keeps the value Gson
     * read.
     */
    @SerializedName("cookie")
    private String cookie;

    @SerializedName("extractor_key")
    private String extractorKey;

    /**
     * Read under eight getter names, some of them generic; see getResolverKey.
     */
    @SerializedName("resolver_key")
    private String resolverKey;

    @SerializedName("subtitle_provider")
    private String subtitleProvider;

    @SerializedName("default_episode_image")
    private String defaultEpisodeImage;

    @SerializedName("image_base_url")
    private String imageBaseUrl;

    /** "All" or "Youtube" */
    @SerializedName("trailer_source")
    private String trailerSource;

    /** "Free", "PremuimOnly" or "WithAdsUnlock" */
    @SerializedName("download_access")
    private String downloadAccess;

    @SerializedName("app_name")
    private String appName;

    @SerializedName("version_name")
    private String versionName;

    @SerializedName("privacy_policy")
    private String privacyPolicy;

    @SerializedName("app_url")
    private String appUrl;

    @SerializedName("contact_url")
    private String contactUrl;

    @SerializedName("rules_url")
    private String rulesUrl;

    @SerializedName("subscribe_url")
    private String subscribeUrl;

    @SerializedName("telegram_url")
    private String telegramUrl;

    @SerializedName("terms_url")
    private String termsUrl;

    @SerializedName("website_url")
    private String websiteUrl;

    /** splash image */
    @SerializedName("image_url")
    private String imageUrl;

    /** the server sends none: nothing here opens a purchase check */
    @SerializedName("purchase_code")
    private String purchaseCode;

    /**
     * Returns apiToken, not the apiKey field; the two differ only if one is reassigned after
     * construction.
     */
    public String getApiKey() {
        return apiToken;
    }

    /**
     * This and the eight getters after it return watchAdsToUnlock, so getAdsEnabled and getAdsMode
     * give that unlock flag too, not a separate ads switch.
     */
    public int getWatchAdsToUnlock() {
        return watchAdsToUnlock;
    }

    public int getAdUnlock() {
        return watchAdsToUnlock;
    }

    public int getAdUnlockEnabled() {
        return watchAdsToUnlock;
    }

    public int getAdsUnlock() {
        return watchAdsToUnlock;
    }

    public int getUnlockWithAds() {
        return watchAdsToUnlock;
    }

    public int getWatchToUnlock() {
        return watchAdsToUnlock;
    }

    public int getWatchAdsToUnlockVideos() {
        return watchAdsToUnlock;
    }

    public int getAdsMode() {
        return watchAdsToUnlock;
    }

    public int getAdsEnabled() {
        return watchAdsToUnlock;
    }

    public int getAdBanner() {
        return adBanner;
    }

    public int getApplovinBanner() {
        return applovinBanner;
    }

    public int getMaxBanner() {
        return applovinBanner;
    }

    /**
     * The 0 default holds only when the key is absent. A payload with "animes": null makes Gson
     * set null, so unboxing this result can throw.
     */
    public Integer getAnimes() {
        return animes;
    }

    public int getStreaming() {
        return streaming;
    }

    public int getStreamingStatus() {
        return streaming;
    }

    public int getMoviesTabStatus() {
        return moviesTab;
    }

    public int getAutoSubtitles() {
        return autoSubtitles;
    }

    public int getEnableDownload() {
        return enableDownload;
    }

    public int getDownloadEnabled() {
        return enableDownload;
    }

    /**
     * Reads externalDownloader, the same value as getExternalDownloader.
     */
    public int getDownloadOptions() {
        return externalDownloader;
    }

    public int getSeparateDownload() {
        return separateDownload;
    }

    public int getSeparateDownloads() {
        return separateDownload;
    }

    public int getSeparateDownloadLinks() {
        return separateDownload;
    }

    public int getExternalDownloader() {
        return externalDownloader;
    }

    public int getEmailVerification() {
        return emailVerification;
    }

    public int getEmailRequired() {
        return emailRequired;
    }

    public int getEnableFab() {
        return enableFab;
    }

    public int getEnableMultiServers() {
        return enableMultiServers;
    }

    public int getLiveTvMultiServers() {
        return enableMultiServers;
    }

    public int getServerDialogSelection() {
        return serverDialogSelection;
    }

    public int getEnableSubscribeDialog() {
        return enableSubscribeDialog;
    }

    public int getEnableWebview() {
        return enableWebview;
    }

    public int getWebviewEnabled() {
        return enableWebview;
    }

    public int getWebviewAds() {
        return enableWebview;
    }

    public int getExternalPlayer() {
        return externalPlayer;
    }

    /**
     * This and the six getters after it, getHistoryMode included, return favoriteOnline, so the
     * one server flag turns all of them on or off together.
     */
    public int getFavoriteOnline() {
        return favoriteOnline;
    }

    public int getOnlineFavorites() {
        return favoriteOnline;
    }

    public int getOnlineMode() {
        return favoriteOnline;
    }

    public int getSyncFavorites() {
        return favoriteOnline;
    }

    public int getUserFavoritesStatus() {
        return favoriteOnline;
    }

    public int getFavoriteEnabled() {
        return favoriteOnline;
    }

    /** The saved-titles list of a signed-in user is kept on the server too. */
    public int getHistoryMode() {
        return favoriteOnline;
    }

    public int getPlayerChooser() {
        return playerChooser;
    }

    public int getPlayerChooserEnabled() {
        return playerChooser;
    }

    public int getPlayerChoice() {
        return playerChooser;
    }

    public int getPlayerMode() {
        return playerMode;
    }

    /**
     * All four resume getters return resumeOffline; for example, a payload with resume_offline 1
     * makes getResumeMode return 1 as well, not a separate mode value.
     */
    public int getResumeOffline() {
        return resumeOffline;
    }

    public int getResumeLocal() {
        return resumeOffline;
    }

    public int getLocalResume() {
        return resumeOffline;
    }

    public int getResumeMode() {
        return resumeOffline;
    }

    public int getRootDetection() {
        return rootDetection;
    }

    public int getRootCheck() {
        return rootDetection;
    }

    public int getVpnStatus() {
        return vpnStatus;
    }

    public int getVpnCheck() {
        return vpnStatus;
    }

    public int getSnifferStatus() {
        return snifferStatus;
    }

    public int getStreamMode() {
        return streamMode;
    }

    public int getVideoSourceMode() {
        return videoSourceMode;
    }

    public int getCountdownSeconds() {
        return countdownSeconds;
    }

    /**
     * This and the eight getters after it return the same adNetwork string, so interstitial,
     * rewarded and player ads all use the one network named in ad_network, or the one setNetwork
     * stored.
     */
    public String getAdNetwork() {
        return adNetwork;
    }

    public String getInterstitialNetwork() {
        return adNetwork;
    }

    public String getInterstitialAdNetwork() {
        return adNetwork;
    }

    public String getDefaultNetworkAds() {
        return adNetwork;
    }

    public String getPlayerAdNetwork() {
        return adNetwork;
    }

    public String getRewardedAdNetwork() {
        return adNetwork;
    }

    public String getRewardedNetwork() {
        return adNetwork;
    }

    public String getDefaultRewardedNetwork() {
        return adNetwork;
    }

    public String getDefaultRewardedNetworkAds() {
        return adNetwork;
    }

    /**
     * The AdMob banner and native ids have one getter each, while the interstitial id has four
     * names and the rewarded id four.
     */
    public String getAdUnitIdBanner() {
        return admobBanner;
    }

    public String getAdUnitIdNative() {
        return admobNative;
    }

    public String getAdmobInterstitialUnitId() {
        return admobInterstitial;
    }

    public String getAdmobInterstitialId() {
        return admobInterstitial;
    }

    public String getAdInterstitial() {
        return admobInterstitial;
    }

    /**
     * Returns the interstitial id, so a caller asking for a generic AdMob unit gets the
     * interstitial one.
     */
    public String getAdMobUnitId() {
        return admobInterstitial;
    }

    public String getAdmobRewardedUnitId() {
        return admobRewarded;
    }

    public String getAdUnitIdRewarded() {
        return admobRewarded;
    }

    public String getRewardedAdUnitId() {
        return admobRewarded;
    }

    public String getRewardedUnitId() {
        return admobRewarded;
    }

    public String getApplovinBannerUnitId() {
        return applovinBannerUnit;
    }

    public String getMaxBannerUnitId() {
        return applovinBannerUnit;
    }

    public String getApplovinInterstitial() {
        return applovinInterstitial;
    }

    public String getApplovinInterstitialId() {
        return applovinInterstitial;
    }

    public String getApplovinInterstitialUnitId() {
        return applovinInterstitial;
    }

    public String getAppLovinAdUnitId() {
        return applovinInterstitial;
    }

    /**
     * Returns the AppLovin interstitial id, not an AdMob unit.
     */
    public String getAdUnitId() {
        return applovinInterstitial;
    }

    public String getApplovinRewardedUnitId() {
        return applovinRewarded;
    }

    public String getApplovinRewardUnitId() {
        return applovinRewarded;
    }

    public String getMaxRewardedId() {
        return applovinRewarded;
    }

    /**
     * For Vungle, the two getters that name interstitial return vungleInterstitial, and the five
     * after them, getVungleId included, return the rewarded placement.
     */
    public String getVungleInterstitialId() {
        return vungleInterstitial;
    }

    public String getVungleInterstitialPlacementId() {
        return vungleInterstitial;
    }

    public String getVungleId() {
        return vungleRewarded;
    }

    public String getVunglePlacement() {
        return vungleRewarded;
    }

    public String getVunglePlacementId() {
        return vungleRewarded;
    }

    public String getVungleRewardedPlacement() {
        return vungleRewarded;
    }

    public String getVungleRewardPlacementId() {
        return vungleRewarded;
    }

    /**
     * For Unity, three getters return the interstitial placement and the six after them return the
     * rewarded one, so getUnityId gives the rewarded placement, not unityGameId.
     */
    public String getUnityInterstitialPlacementId() {
        return unityInterstitial;
    }

    public String getUnityAdUnitId() {
        return unityInterstitial;
    }

    public String getUnityAdsPlacementId() {
        return unityInterstitial;
    }

    public String getUnityRewardPlacementId() {
        return unityRewarded;
    }

    public String getUnityRewardedPlacementId() {
        return unityRewarded;
    }

    public String getUnityRewardedPlacement() {
        return unityRewarded;
    }

    public String getUnityPlacement() {
        return unityRewarded;
    }

    public String getUnityPlacementId() {
        return unityRewarded;
    }

    public String getUnityId() {
        return unityRewarded;
    }

    /**
     * For IronSource there are three getters for the app key, three for the interstitial placement
     * and ten, getIronSourceId among them, for the rewarded placement.
     */
    public String getIronsourceAppKey() {
        return ironsourceAppKey;
    }

    public String getIronSourceAppKey() {
        return ironsourceAppKey;
    }

    public String getIronSourceKey() {
        return ironsourceAppKey;
    }

    public String getIronsourceInterstitialPlacement() {
        return ironsourceInterstitial;
    }

    public String getIronSourceInterstitialPlacementId() {
        return ironsourceInterstitial;
    }

    /**
     * Returns the IronSource interstitial placement whatever network adNetwork names.
     */
    public String getInterstitialPlacement() {
        return ironsourceInterstitial;
    }

    public String getIronsourceRewardedPlacement() {
        return ironsourceRewarded;
    }

    public String getIronSourceRewardedPlacement() {
        return ironsourceRewarded;
    }

    public String getIronSourceRewardedPlacementId() {
        return ironsourceRewarded;
    }

    public String getIronSourceRewardPlacementId() {
        return ironsourceRewarded;
    }

    public String getIronsourceRewardPlacementName() {
        return ironsourceRewarded;
    }

    public String getIronsourcePlacement() {
        return ironsourceRewarded;
    }

    public String getIronsourcePlacementId() {
        return ironsourceRewarded;
    }

    public String getIronSourcePlacementId() {
        return ironsourceRewarded;
    }

    public String getIronsourcePlacementName() {
        return ironsourceRewarded;
    }

    public String getIronSourceId() {
        return ironsourceRewarded;
    }

    public String getAppodealAppKey() {
        return appodealAppKey;
    }

    public String getAppodealKey() {
        return appodealAppKey;
    }

    public String getStartappId() {
        return startappId;
    }

    public String getStartAppId() {
        return startappId;
    }

    public String getAppnextPlacementId() {
        return appnextPlacementId;
    }

    public String getAppNextPlacementId() {
        return appnextPlacementId;
    }

    public String getFacebookInterstitialId() {
        return facebookInterstitial;
    }

    public String getFacebookInterstitialUnitId() {
        return facebookInterstitial;
    }

    /**
     * getFacebookId and getFacebookPlacementId return the rewarded id; only the two getters above
     * return the interstitial one.
     */
    public String getFacebookId() {
        return facebookRewarded;
    }

    public String getFacebookPlacementId() {
        return facebookRewarded;
    }

    /**
     * There are six names for the pre-roll page link, so getStreamUrl also returns this web page,
     * not a video stream.
     */
    public String getAdWebviewLink() {
        return adWebviewLink;
    }

    public String getBeforeAdsUrl() {
        return adWebviewLink;
    }

    public String getWebViewLink() {
        return adWebviewLink;
    }

    public String getWebViewUrl() {
        return adWebviewLink;
    }

    public String getVideoBeforeAdsUrl() {
        return adWebviewLink;
    }

    public String getStreamUrl() {
        return adWebviewLink;
    }

    /**
     * getUserAgent and getReferer return the server values until setUserAgent or setHeader
     * overwrite them on this instance.
     */
    public String getUserAgent() {
        return userAgent;
    }

    public String getReferer() {
        return referer;
    }

    public String getCookie() {
        return cookie;
    }

    /**
     * There are five names for extractorKey, getPlayerKey among them; getExtractorConfig further
     * down reads resolverKey instead.
     */
    public String getExtractorKey() {
        return extractorKey;
    }

    public String getLinkExtractorKey() {
        return extractorKey;
    }

    public String getHostsApiKey() {
        return extractorKey;
    }

    public String getHostsKey() {
        return extractorKey;
    }

    public String getPlayerKey() {
        return extractorKey;
    }

    /**
     * There are eight names for resolverKey, including the generic getValue, getItems and
     * getAccountToken, which return this key as well.
     */
    public String getResolverKey() {
        return resolverKey;
    }

    public String getResolverSetting() {
        return resolverKey;
    }

    public String getResolverValue() {
        return resolverKey;
    }

    public String getResolverConfig() {
        return resolverKey;
    }

    public String getExtractorConfig() {
        return resolverKey;
    }

    public String getValue() {
        return resolverKey;
    }

    public String getItems() {
        return resolverKey;
    }

    public String getAccountToken() {
        return resolverKey;
    }

    public String getSubtitleProvider() {
        return subtitleProvider;
    }

    public String getDefaultEpisodeImage() {
        return defaultEpisodeImage;
    }

    public String getImageBaseUrl() {
        return imageBaseUrl;
    }

    public String getTrailerSource() {
        return trailerSource;
    }

    public String getDownloadAccess() {
        return downloadAccess;
    }

    /**
     * Returns the download-access string, whereas Media.getAccessType returns that title's int
     * premium value.
     */
    public String getAccessType() {
        return downloadAccess;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * Returns the same value as getAppName.
     */
    public String getName() {
        return appName;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getAppVersion() {
        return versionName;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getContactUrl() {
        return contactUrl;
    }

    public String getRulesUrl() {
        return rulesUrl;
    }

    public String getSubscribeUrl() {
        return subscribeUrl;
    }

    public String getTelegramUrl() {
        return telegramUrl;
    }

    public String getTermsUrl() {
        return termsUrl;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * getCode, getKey and getUserId all return purchaseCode, which is null when the key is absent.
     * getUserId does not read the transient userId field, which holds the app key.
     */
    public String getCode() {
        return purchaseCode;
    }

    public String getKey() {
        return purchaseCode;
    }

    public String getUserId() {
        return purchaseCode;
    }

    /**
     * Overwrites referer in place, so every later getReferer call on this instance returns the new
     * value, null included if null is passed.
     */
    public void setHeader(String value) {
        referer = value;
    }

    public void setUserAgent(String value) {
        userAgent = value;
    }

    /**
     * Writes unityGameId. With setBannerUnit, setInterstitialUnit and setRewardedUnit it replaces
     * the Unity ids, and the last two change what the Unity placement getters return.
     */
    public void setAppId(String value) {
        unityGameId = value;
    }

    /**
     * Replaces adNetwork, so all nine ad network getters return the new value afterwards.
     */
    public void setNetwork(String value) {
        adNetwork = value;
    }

    public void setBannerUnit(String value) {
        unityBanner = value;
    }

    public void setInterstitialUnit(String value) {
        unityInterstitial = value;
    }

    /**
     * Changes unityRewarded, which getUnityId and the five other rewarded Unity getters return.
     */
    public void setRewardedUnit(String value) {
        unityRewarded = value;
    }
}
