/*
 * Holds the views of the cast member screen, each found by id once in the constructor and kept in
 * a final field. No binding component is passed, and inflate builds the view without attaching it,
 * so the caller must add the root to its parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlanex.R;

/** The cast member screen (cast_details). */
public class CastDetailsBinding extends StaticBinding {

    public final View contentLayout;
    public final ImageView photoView;
    public final TextView nameText;
    public final TextView yearText;
    public final TextView roleText;
    public final TextView birthplaceText;
    public final TextView viewsText;
    public final TextView biographyText;
    public final Button actionButton;
    public final Button infoButton;
    public final Button detailsButton;
    public final RecyclerView castRecycler;
    public final ProgressBar progressBar;

    public CastDetailsBinding(View root) {
        // Every lookup below runs on the same root, so a view missing from the layout leaves its
        // field null rather than failing here.
        super(null, root);
        contentLayout = root.findViewById(R.id.content_layout);
        photoView = root.findViewById(R.id.photo_view);
        nameText = root.findViewById(R.id.name_text);
        yearText = root.findViewById(R.id.year_text);
        roleText = root.findViewById(R.id.role_text);
        birthplaceText = root.findViewById(R.id.birthplace_text);
        viewsText = root.findViewById(R.id.views_text);
        biographyText = root.findViewById(R.id.biography_text);
        actionButton = root.findViewById(R.id.action_button);
        infoButton = root.findViewById(R.id.info_button);
        detailsButton = root.findViewById(R.id.details_button);
        castRecycler = root.findViewById(R.id.cast_recycler);
        // The bar's id is progress_bar_cast, not a name built from the field.
        progressBar = root.findViewById(R.id.progress_bar_cast);
        setRootTag(root);
    }

    public static CastDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With false, parent only supplies the layout params; the returned root is not yet in the
        // view tree.
        return new CastDetailsBinding(inflater.inflate(R.layout.cast_details, parent, false));
    }
}
