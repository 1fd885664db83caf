/*
 * Lists cast members in a RecyclerView: each row shows a member's name and profile image, and a
 * tap starts CastDetailsActivity with the member's id in the extra "cast". The owner sets the
 * casts list and the context fields; context both loads the images and starts the screen.
 */
package com.fenlanex.ui.moviedetails;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlanex.R;
import com.fenlanex.data.model.credits.Cast;
import com.fenlanex.ui.casts.CastDetailsActivity;

import java.util.List;

import app.util.PlayerUtils;

/** The cast of a movie on its details screen: photo and name; a tap opens the member's screen. */
public class CastListAdapter extends RecyclerView.Adapter<CastListAdapter.CastViewHolder> {

    public List<Cast> casts;
    public Context context;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before casts is set.
        return casts != null ? casts.size() : 0;
    }

    @Override
    public CastViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CastViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_cast, parent, false));
    }

    @Override
    public void onBindViewHolder(CastViewHolder holder, int position) {
        Cast cast = casts.get(position);
        holder.name.setText(cast.getName());
        PlayerUtils.loadImage(context, holder.image, cast.getProfilePath());
        // The listener is set again on every bind, so a recycled row opens the member that is
        // bound to it now.
        holder.itemView.setOnClickListener(v -> context.startActivity(
                new Intent(context, CastDetailsActivity.class).putExtra("cast", cast.getId())));
    }

    public static class CastViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;

        /**
         * The views are looked up once per row, so binding only sets values.
         */
        public CastViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.cast_image);
            name = view.findViewById(R.id.cast_name);
        }
    }
}
