package app.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** The contact row of the plans dialog: opens the contact link of the remote settings, when there is one. */
public final class AccountActionListener implements View.OnClickListener {
    public final int type;
    public final AccountFragment fragment;

    public AccountActionListener(AccountFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String contact = fragment.appConfigHolder.get().getContactUrl();
        if (contact != null && !contact.trim().isEmpty()) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(contact)));
        }
    }
}
