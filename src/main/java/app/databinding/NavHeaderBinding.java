/*
 * Finds every view of the drawer header once by id and keeps it in a final public field; the
 * header has no variables, so callers read and set these views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenlanex.R;
import com.fenlanex.util.GridItemImageView;

/** The home drawer's header (nav_header): the account card and the page's link buttons. */
public class NavHeaderBinding extends StaticBinding {

    public final TextView placeholder;
    public final GridItemImageView posterView;
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView dateText;
    public final TextView premiumText;
    public final TextView freeBadge;
    public final Button actionButton;
    public final Button editProfileButton;
    public final Button plansButton;
    public final Button rulesButton;
    public final Button websiteButton;
    public final Button termsButton;
    public final Button contactButton;
    public final Button telegramButton;
    public final Button inviteButton;
    public final Button clearHistoryButton;
    public final Button subscribeLinkButton;
    public final Button pageButton;
    public final Button restartButton;
    public final Button exitButton;

    public NavHeaderBinding(View root) {
        // No binding component is passed; the header is built from an already inflated root.
        super(null, root);
        placeholder = root.findViewById(R.id.placeholder);
        // findViewById is generic, so the GridItemImageView field needs no cast; a view of another
        // class under this id would fail at run time with a ClassCastException.
        posterView = root.findViewById(R.id.poster_view);
        titleText = root.findViewById(R.id.title_text);
        descriptionText = root.findViewById(R.id.description_text);
        dateText = root.findViewById(R.id.date_text);
        premiumText = root.findViewById(R.id.premium_text);
        freeBadge = root.findViewById(R.id.free_badge);
        // Each id maps to exactly one field here, with no aliases; an id missing from nav_header
        // leaves only its own field null.
        actionButton = root.findViewById(R.id.action_button);
        editProfileButton = root.findViewById(R.id.edit_profile_button);
        plansButton = root.findViewById(R.id.plans_button);
        rulesButton = root.findViewById(R.id.rules_button);
        websiteButton = root.findViewById(R.id.website_button);
        termsButton = root.findViewById(R.id.terms_button);
        contactButton = root.findViewById(R.id.contact_button);
        telegramButton = root.findViewById(R.id.telegram_button);
        inviteButton = root.findViewById(R.id.invite_button);
        clearHistoryButton = root.findViewById(R.id.clear_history_button);
        subscribeLinkButton = root.findViewById(R.id.subscribe_link_button);
        pageButton = root.findViewById(R.id.page_button);
        restartButton = root.findViewById(R.id.restart_button);
        exitButton = root.findViewById(R.id.exit_button);
        // Runs after all lookups and stores this binding on the root view.
        setRootTag(root);
    }
}
