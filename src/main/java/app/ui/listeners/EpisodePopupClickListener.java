/*
 * Opens the episode row's popup menu anchored to the tapped view and hands the holder, episode and
 * position to a ReportMenuItemListener that handles the chosen item. A new menu and listener are
 * built on every tap.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.fenlanex.R;

import stream.StreamItem;

public final class EpisodePopupClickListener implements View.OnClickListener{

    public final Analytics.AdHolder it ;
    public final StreamItem folderIntegration ;
    public final int i ;

    public EpisodePopupClickListener(Analytics.AdHolder adHolder, StreamItem episode_,int i_) {
        this.it = adHolder ;
        this.folderIntegration = episode_ ;
        this.i = i_ ;
    }
    @Override
    public void onClick(final View view) {

        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        popupMenu.inflate(R.menu.episode_item_popup);
        popupMenu.setOnMenuItemClickListener(new ReportMenuItemListener(it, folderIntegration, i));
        popupMenu.show();

    }
}
