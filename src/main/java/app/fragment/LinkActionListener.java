/*
 * Account screen click listener: type 0 opens the rules URL from app config when it is set, and
 * any other type opens a fixed invite link, both through ACTION_VIEW intents.
 */
package app.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Objects;

public final class LinkActionListener implements View.OnClickListener {
    public final AccountFragment fragment;
    public final int type;

    public LinkActionListener(AccountFragment accountFragment, int type) {
        this.type = type;
        this.fragment = accountFragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        AccountFragment accountFragment = this.fragment;
        switch (type) {
            case 0:
                // A null or whitespace-only rules URL makes the click do nothing; trim() is used
                // only for the check, and the untrimmed value is what gets parsed.
                if (accountFragment.appConfigHolder.get().getRulesUrl() != null && !accountFragment.appConfigHolder.get().getRulesUrl().trim().isEmpty()) {
                    accountFragment.requireActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(accountFragment.appConfigHolder.get().getRulesUrl())));
                    return;
                }
                return;
            default:
                int requestCode = AccountFragment.REQUEST_CODE;
                Objects.requireNonNull(accountFragment);
                // Started from the fragment rather than from its activity; this fixed URL does not
                // depend on app config.
                accountFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://discord.gg/example")));
                return;
        }
    }
}
