package com.fenlanex.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/** A favourite anime kept in the local database; its values are Media's. */
@Entity(tableName = "animes")
public class Animes extends Media {

    public Animes(@NonNull String id, String tmdbId, String posterPath, String name) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.posterPath = posterPath;
        this.name = name;
    }
}
