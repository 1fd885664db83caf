package app.ui.listeners;

import java.util.List;

import app.settings.AdConfigProvider;
import settings.ActivityContext;
import chain.ChainBuilder;

public final class EpisodeHelpers {
    public static int premiumStatus(AdConfigProvider adConfigProvider) {
        return adConfigProvider.getSettings().getPremium();
    }

    public static boolean hasEmptyCode(ActivityContext SettingsUtil) {
        return SettingsUtil.getSettings().getCode().isEmpty();
    }

    public static ChainBuilder chain(ChainBuilder chainBuilder, ChainBuilder chainBuilder2, ChainBuilder chainBuilder3) {
        return chainBuilder.start().append(chainBuilder2).append(chainBuilder3);
    }

    /**
     * The comparison is made on episodeDetails, so a null argument throws, while a null stored key
     * only gives false.
     */
    public static boolean matchesKey(ActivityContext SettingsUtil, String episodeDetails) {
        return episodeDetails.equals(SettingsUtil.getSettings().getKey());
    }

    /**
     * This uses int arithmetic, which wraps on overflow. For example, hash 5, initial value 31 and
     * multiplier 7 give 252.
     */
    public static int hashWith(List list, int initialValue, int multiplier) {
        int hash = list.hashCode();
        return (hash + initialValue) * multiplier;
    }

    /**
     * 1 when the signed-in user is premium, else 0 (also for a user record without the flag).
     */
    public static int getCount(AdConfigProvider userStore) {
        Integer premium = userStore.getUserInfo().getPremium();
        return premium != null ? premium : 0;
    }

    /**
     * True when the AppLovin interstitial unit id is empty, so no interstitial is made for it.
     */
    public static boolean hasNoItems(ActivityContext settings) {
        return settings.getSettings().getApplovinInterstitialUnitId().isEmpty();
    }

    /**
     * True when name is the rewarded ad network the settings choose.
     */
    public static boolean matchesId(ActivityContext settings, String name) {
        return name.equals(settings.getSettings().getDefaultRewardedNetworkAds());
    }
}
