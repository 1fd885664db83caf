package search;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Kind 3: the community button of the splash screen's warning dialog opens the invite link. */
public final class SearchAdapter implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public SearchAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((Context) target).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://discord.gg/example")));
    }
}
