/*
 * Handles the download button on an episode row. It checks that downloads are enabled in settings,
 * then asks for external-storage write permission if it has not been granted, and then picks a
 * path by the configured access type. Free access opens the episode at once. The two gated types
 * let the episode through, after an ad-policy check, only when the season number is 0 or 1 and
 * EpisodeHelpers.getCount returns 1. Otherwise they show the premium dialog or the row's subscribe
 * dialog.
 */
package app.vallevo.listeners;

import app.ui.listeners.EpisodeHelpers;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fenlanex.R;
import com.fenlanex.ui.vallevo.ValleVoActivity;

import androidx.core.app.ActivityCompat;
import stream.StreamItem;
import app.util.DialogUtils;

public final class DownloadClickListener implements View.OnClickListener {
    public final SeasonAdapter.EpisodeViewHolder owner;
    public final StreamItem episodes;
    public final int index;

    public DownloadClickListener(SeasonAdapter.EpisodeViewHolder owner, StreamItem episodes, int index) {
        this.owner = owner;
        this.episodes = episodes;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        SeasonAdapter.EpisodeViewHolder owner = this.owner;
        StreamItem episodes = this.episodes;
        int index = this.index;
// Only the value 1 counts as enabled; any other value falls to the final else branch, which shows
// the download_disabled message.
if( owner.outer.settingsProvider.getSettings().getDownloadEnabled() == 1){

        // 0 is PackageManager.PERMISSION_GRANTED, so any other result requests the permission with
        // request code 0 and ends the click, which must then be repeated after the grant; the cast
        // to ValleVoActivity requires the adapter's context to be that activity.
        if (ContextCompat.checkSelfPermission(owner.outer.context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                ActivityCompat.requestPermissions((ValleVoActivity)owner.outer.context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);

        } else {
            String accessType = owner.outer.settingsProvider.getSettings().getAccessType();

            // The literal is on the left of equals, so a null access type matches no branch and
            // the click does nothing.
            if ("Free".equals(accessType)) {

                SeasonAdapter.openEpisode(owner.outer, episodes);

            } else if ("PremuimOnly".equals(accessType)) {
                
                // The nested tests pass the episode when season is 1 with count 1, or season is 0
                // with count 1. For example, season 2 always reaches the premium dialog, while
                // season 0 with count 1 runs adPolicy.evaluate and opens the episode.
                if (owner.outer.seasonNumber != 1 || EpisodeHelpers.getCount(owner.outer.settingsRepo) != 1) {
                    if (owner.outer.seasonNumber != 0 || EpisodeHelpers.getCount(owner.outer.settingsRepo) != 1) {

                        DialogUtils.showPremiumDialog(owner.outer.context);

                    } else {  owner.outer.adPolicy.evaluate();
                    SeasonAdapter.openEpisode(owner.outer, episodes); }
                } else {  owner.outer.adPolicy.evaluate();
                    SeasonAdapter.openEpisode(owner.outer, episodes); }
                
            } else if ("WithAdsUnlock".equals(accessType)) {
                
               
                // Same season and count gate as the branch above, but a blocked episode gets the
                // row's subscribe dialog, called with false as its last argument.
                if (owner.outer.seasonNumber != 1 || EpisodeHelpers.getCount(owner.outer.settingsRepo) != 1) {
                    if (owner.outer.seasonNumber != 0 || EpisodeHelpers.getCount(owner.outer.settingsRepo) != 1) {
                         
                                    owner.showSubscribeDialog(episodes, index, false);


                    } else {  owner.outer.adPolicy.evaluate();
                    SeasonAdapter.openEpisode(owner.outer, episodes); }
                } else {  owner.outer.adPolicy.evaluate();
                    SeasonAdapter.openEpisode(owner.outer, episodes); }
            }
        }
    } else {Context context = owner.outer.context;
    String string = context.getString(R.string.download_disabled);
    DialogUtils.showMessage(context, string);} 
}
}
