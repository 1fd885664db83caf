/*
 * Handles a click on an option row in a bottom dialog, with five behaviours chosen by kind. Kinds
 * 0 to 3 read the QualityOption at index from the list and start its url through the PlayerUtils
 * method for that caller, using the owner's context and either its player or its activity context.
 * Kind 4, which the second constructor sets, rebinds a history row with the subtitle url of the
 * link at index. Every branch hides the dialog after its call.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import seasons.EpisodeItem;
import app.player.options.HistoryAdapter;
import app.home.model.HomeData;
import quality.QualityOption;
import app.vallevo.listeners.QualityPickerCallback;
import stream.StreamItem;
import streams.StreamLink;
import app.util.PlayerUtils;

public final class OptionClickListener implements View.OnClickListener {
  public final Object owner;
  public final Object items;
  public final int index;
  public final Object extra;
  public final Dialog dialog;
  public final int kind;

  public OptionClickListener(Object owner, ArrayList list, int index, Object extra, Dialog dialog, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.items = list;
    this.index = index;
    this.extra = extra;
    this.dialog = dialog;
  }

  /**
   * Fixes kind at 4, so a click goes to the default branch, which handles history rows.
   */
  public OptionClickListener(HistoryAdapter.HistoryViewHolder.HistoryRowHost owner, HomeData list, History extra, int index, Dialog dialog) {
    this.kind = 4;
    this.owner = owner;
    this.items = list;
    this.extra = extra;
    this.index = index;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    switch(kind) {
      case 0: {
        DialogHost2 tmp = (DialogHost2) owner;
        ArrayList list = (ArrayList) items;
        int index = this.index;
        LatestEpisodes episode = (LatestEpisodes) extra;
        Dialog dialog = this.dialog;
        // index is the row the user picked; a value outside the list size throws
        // IndexOutOfBoundsException.
        PlayerUtils.startEpisodeLink(tmp.owner.outer.context, ((QualityOption) list.get(index)).url, episode, tmp.owner.outer.player);
        dialog.hide();
        break;
      }
      case 1: {
        StreamPicker tmp = (StreamPicker) owner;
        ArrayList list = (ArrayList) items;
        int index = this.index;
        Media media = (Media) extra;
        Dialog dialog = this.dialog;
        // The stream passed on is the first stream of the first episode item. The media must
        // therefore hold at least one episode item with at least one stream.
        PlayerUtils.startStreamLink(tmp.owner.outer.context, ((QualityOption) list.get(index)).url, ((StreamItem)((EpisodeItem) media.getEpisodeItems().get(0)).getStreams().get(0)), tmp.owner.outer.activityContext);
        dialog.hide();
        break;
      }
      case 2: {
        SourceQualityCallback2 tmp = (SourceQualityCallback2) owner;
        ArrayList list = (ArrayList) items;
        int index = this.index;
        Media media = (Media) extra;
        Dialog dialog = this.dialog;
        // Follows the same steps as kind 1, but calls startSourceStreamLink with the context and
        // activity context of this callback's host.
        PlayerUtils.startSourceStreamLink(tmp.owner.outer.context, ((QualityOption) list.get(index)).url, ((StreamItem)((EpisodeItem) media.getEpisodeItems().get(0)).getStreams().get(0)), tmp.owner.outer.activityContext);
        dialog.hide();
        break;
      }
      case 3: {
        QualityPickerCallback tmp = (QualityPickerCallback) owner;
        ArrayList list = (ArrayList) items;
        int index = this.index;
        LatestEpisodes episode = (LatestEpisodes) extra;
        Dialog dialog = this.dialog;
        PlayerUtils.startSerieEpisodeLink(tmp.activity, ((QualityOption) list.get(index)).url, episode, tmp.activity.playerHost);
        dialog.hide();
        break;
      }
      default: {
        HistoryAdapter.HistoryViewHolder.HistoryRowHost tmp = (HistoryAdapter.HistoryViewHolder.HistoryRowHost) owner;
        HomeData list = (HomeData) items;
        History histories = (History) extra;
        final int index = this.index;
        Dialog dialog = this.dialog;
        // The link list comes from the first episode entry of the home data. index picks the link
        // whose subtitle url is bound to the row.
        HistoryAdapter.HistoryViewHolder.bindHistory(tmp.viewHolder, list, histories, index, ((StreamLink) ((StreamItem) list.getEpisodes().get(0)).getLinks().get(index)).getSubtitleUrl());
        dialog.hide();
        break;
      }
    }
  }
}
